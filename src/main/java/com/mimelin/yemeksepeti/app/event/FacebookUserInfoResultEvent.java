/*
 * Immutable result of fetching Facebook user info: the info object and a success flag.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.FacebookUserInfo;

public class FacebookUserInfoResultEvent {

    /**
     * Not checked against the flag, so receivers should test isSuccess before using it.
     */
    private final FacebookUserInfo facebookUserInfo;
    private final boolean success;

    public FacebookUserInfoResultEvent(FacebookUserInfo facebookUserInfo, boolean success) {
        this.facebookUserInfo = facebookUserInfo;
        this.success = success;
    }

    public FacebookUserInfo getFacebookUserInfo() {
        return facebookUserInfo;
    }

    public boolean isSuccess() {
        return success;
    }
}
