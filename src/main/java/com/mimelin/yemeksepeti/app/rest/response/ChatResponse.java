/*
 * Response reading a ChatResult object from "ResultSet"; getChatResult returns null when the key
 * is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.ChatResult;

public class ChatResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private ChatResult chatResult;

    public ChatResult getChatResult() {
        return chatResult;
    }
}
