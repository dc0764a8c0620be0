/*
 * Wraps a CreateUserData object, sent under "userData", with the shared caller data handed to the
 * ServiceRequest constructor.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CreateUserData;

public class CreateUserRequest extends ServiceRequest {

    @SerializedName("userData")
    private final CreateUserData userData;

    public CreateUserRequest(BaseRequestData ysRequest, CreateUserData userData) {
        super(ysRequest);

        this.userData = userData;
    }
}
