/*
 * Read-only holder of an anonymous user id and its Token, with getters and no setters.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class AnonymousUser {

    private String anonymousUserId;
    private Token token;

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

    public Token getToken() {
        return token;
    }
}
