/*
 * Token whose scope is stored as a raw int and turned into an AuthServiceTokenScope only when it
 * is read.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.mimelin.yemeksepeti.app.rest.response.AuthServiceTokenScope;

public class UserToken {

    private int tokenScope;

    private String tokenId;

    public UserToken() {
    }

    public String getTokenId() {

        return tokenId;
    }

    public AuthServiceTokenScope getTokenScope() {

        // The conversion runs on each call, so an unset field passes 0; what an unknown code maps
        // to is decided by AuthServiceTokenScope.getTokenScope.
        return AuthServiceTokenScope.getTokenScope(tokenScope);
    }
}
