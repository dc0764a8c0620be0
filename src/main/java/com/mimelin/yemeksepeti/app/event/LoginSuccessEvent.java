/*
 * Login success event telling whether the session is anonymous and whether Facebook was used.
 */
package com.mimelin.yemeksepeti.app.event;

public class LoginSuccessEvent {

    /**
     * Not final, but with no setters both flags stay as built.
     */
    private boolean isAnonymous;
    private boolean isFacebookLogin;

    public LoginSuccessEvent(boolean isAnonymous, boolean isFacebookLogin) {
        this.isAnonymous = isAnonymous;
        this.isFacebookLogin = isFacebookLogin;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isFacebookLogin() {
        return isFacebookLogin;
    }
}
