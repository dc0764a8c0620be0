/*
 * Read-only identity of the user as seen by support: an internal id, a user-facing id and a user
 * name.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SupportUserInfo {

    private String userFriendlyId;

    private String userId;

    private String userName;

    public SupportUserInfo() {
    }

    public String getUserFriendlyId() {

        return userFriendlyId;
    }

    public String getUserId() {

        return userId;
    }

    public String getUserName() {

        return userName;
    }
}
