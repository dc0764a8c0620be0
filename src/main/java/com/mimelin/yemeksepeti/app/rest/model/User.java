package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Signed-in user returned by login, get-user-by-token and create-user replies; it carries the
 * user's token, the only source of the signed-in token.
 */
public class User {

    private String userId;
    private String userName;
    private String email;
    private String name;
    private String surname;
    private UserToken token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * Null when the reply has no token; YsUser.createYsUser reads it without a check.
     */
    public UserToken getToken() {
        return token;
    }
}
