/*
 * Maps token scope codes 0 to 3 to named scopes, from Anonymous through Invalid.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public enum AuthServiceTokenScope {
    Anonymous(0),
    SemiLogin(1),
    Login(2),
    Invalid(3);

    private final int code;

    AuthServiceTokenScope(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the scope whose code matches, or null for any other code, such as -1 or 4.
     */
    public static AuthServiceTokenScope getTokenScope(int code) {
        for (AuthServiceTokenScope tokenScope : AuthServiceTokenScope.values()) {
            if (tokenScope.getCode() == code) {
                return tokenScope;
            }
        }
        return null;
    }
}
