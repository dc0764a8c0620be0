/*
 * Plain holder of culture, message and token, with no ServiceRequest parent and no key
 * annotations.
 */
package com.mimelin.yemeksepeti.app.rest.request;

public class BaseJokerPostRequest {

    /**
     * These are protected and final, so subclasses and same-package code can read them, but they
     * are fixed at construction.
     */
    protected final String culture;
    protected final String message;
    protected final String token;

    public BaseJokerPostRequest(String culture, String message, String token) {
        this.culture = culture;
        this.message = message;
        this.token = token;
    }
}
