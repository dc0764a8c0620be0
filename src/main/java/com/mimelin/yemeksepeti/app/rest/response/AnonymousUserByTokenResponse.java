/*
 * Auth service response that reads an AnonymousUser from the "Result" key rather than "ResultSet",
 * and inherits the auth error helpers.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.AnonymousUser;

public class AnonymousUserByTokenResponse extends AuthServicesResponse {
    @SerializedName("Result")
    private AnonymousUser anonymousUser;

    public AnonymousUser getAnonymousUser() {
        return anonymousUser;
    }
}
