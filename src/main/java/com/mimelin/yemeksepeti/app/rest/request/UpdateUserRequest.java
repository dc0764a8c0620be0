/*
 * Request body that carries a UserData object, serialized as a nested object under the "userData"
 * key with the shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserData;

public class UpdateUserRequest extends ServiceRequest {

    @SerializedName("userData")
    private final UserData userData;

    public UpdateUserRequest(BaseRequestData data, UserData userData) {
        super(data);
        this.userData = userData;
    }
}
