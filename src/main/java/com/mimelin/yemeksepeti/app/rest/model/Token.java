/*
 * Token id and scope pair; here the scope is a raw string, unlike UserToken, which turns an int
 * into an enum.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class Token {

    private String tokenId;

    private String tokenScope;

    public Token() {
    }

    public String getTokenId() {

        return tokenId;
    }

    public String getTokenScope() {

        return tokenScope;
    }
}
