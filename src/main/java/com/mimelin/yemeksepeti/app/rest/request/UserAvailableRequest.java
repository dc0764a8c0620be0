/*
 * Request body carrying a single string under the "userNameOrEmail" key alongside the shared
 * request data; the code does not check its form.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UserAvailableRequest extends ServiceRequest {

    @SerializedName("userNameOrEmail")
    private final String userNameOrEmail;

    public UserAvailableRequest(BaseRequestData data,
                                String userNameOrEmail) {
        super(data);
        this.userNameOrEmail = userNameOrEmail;
    }
}
