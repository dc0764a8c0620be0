/*
 * One authorization option: int id, display name, an action string and a showPassword flag, all
 * read-only and keeping Java defaults until filled from outside.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastPayAuthorizationChoice {

    private String action;
    private int id;
    private String name;
    private boolean showPassword;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public String getAction() {
        return action;
    }
}
