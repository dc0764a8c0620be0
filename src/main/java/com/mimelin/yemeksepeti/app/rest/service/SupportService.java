/*
 * Declares the live support chat endpoints as a Retrofit interface, together with a lookup of the
 * user's last orders. Each call posts its request object and answers through the callback without
 * blocking the caller. The interface keeps no state between calls, so anything a later chat call
 * needs must be placed by callers into its request object.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.CheckQueueRequest;
import com.mimelin.yemeksepeti.app.rest.request.ExitChatRequest;
import com.mimelin.yemeksepeti.app.rest.request.InitChatRequest;
import com.mimelin.yemeksepeti.app.rest.request.ReadChatRequest;
import com.mimelin.yemeksepeti.app.rest.request.SendMessageRequest;
import com.mimelin.yemeksepeti.app.rest.request.StartChatRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserLastOrdersRequest;
import com.mimelin.yemeksepeti.app.rest.response.ChatResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckQueueResponse;
import com.mimelin.yemeksepeti.app.rest.response.InitChatResponse;
import com.mimelin.yemeksepeti.app.rest.response.ReadChatResponse;
import com.mimelin.yemeksepeti.app.rest.response.StartChatResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserLastOrdersResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit 1 interface for live support chat. Methods are implicitly public because they are
 * declared in an interface, and each call delivers its result through RestResponseCallback.
 */
public interface SupportService {

	@POST("/CheckQueue")
	void checkQueue(@Body CheckQueueRequest request, RestResponseCallback<CheckQueueResponse> callback);

	/**
	 * closeChat and exitChat take the same request type and return the same response type but hit
	 * different paths, so choosing one over the other changes only the endpoint.
	 */
	@POST("/CloseChat")
	void closeChat(@Body ExitChatRequest request, RestResponseCallback<ChatResponse> callback);

	@POST("/ExitChat")
	void exitChat(@Body ExitChatRequest request, RestResponseCallback<ChatResponse> callback);

	@POST("/GetUserLastOrders") void getLastOrders(@Body UserLastOrdersRequest
			request, RestResponseCallback<UserLastOrdersResponse> callback);

	@POST("/InitChat") void initChat(@Body InitChatRequest request,
			RestResponseCallback<InitChatResponse> callback);

	/**
	 * The path carries a V2 suffix that the method name lacks. Only the string decides which
	 * server route is called.
	 */
	@POST("/ReadChatV2") void readChat(@Body ReadChatRequest request, RestResponseCallback<ReadChatResponse>
			callback);

	/**
	 * Posts to /WriteChat and reads the reply into ChatResponse, the class closeChat and exitChat
	 * also use, so a change to ChatResponse affects all three.
	 */
	@POST("/WriteChat") void sendMessage(@Body SendMessageRequest request, RestResponseCallback<ChatResponse>
			callback);

	/**
	 * Like readChat, this targets the V2 path. The StartChatResponse it returns is a separate type
	 * from the InitChatResponse of initChat.
	 */
	@POST("/StartChatV2") void startChat(@Body StartChatRequest request, RestResponseCallback<StartChatResponse>
			callback);

}
