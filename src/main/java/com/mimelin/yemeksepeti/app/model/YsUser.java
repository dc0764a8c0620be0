package com.mimelin.yemeksepeti.app.model;

import com.mimelin.yemeksepeti.app.rest.model.User;

/**
 * The user of the current session, signed in or anonymous. AppDataManager stores it as JSON with
 * plain field names; an anonymous user carries only its token and user id.
 */
public class YsUser {

    /**
     * False unless set by createAnonymousUser; createYsUser leaves this default, so every copied
     * signed-in user reads as not anonymous.
     */
    private boolean anonymous;
    private String token;
    private String userId;
    private String userName;
    private String email;
    private String name;
    private String surname;

    /**
     * Copies a signed-in user; the token is the user's token id.
     */
    public static YsUser createYsUser(User user) {
        YsUser ysUser = new YsUser();
        // The user must carry a token: a null getToken() throws NullPointerException here before
        // anything else is copied.
        ysUser.token = user.getToken().getTokenId();
        ysUser.userId = user.getUserId();
        ysUser.userName = user.getUserName();
        ysUser.email = user.getEmail();
        ysUser.name = user.getName();
        ysUser.surname = user.getSurname();
        return ysUser;
    }

    public static YsUser createAnonymousUser(String token, String userId) {
        YsUser ysUser = new YsUser();
        ysUser.anonymous = true;
        ysUser.token = token;
        ysUser.userId = userId;
        return ysUser;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getToken() {
        return token;
    }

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
}
