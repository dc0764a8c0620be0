/*
 * Adds nothing to BaseJokerPostRequest; it only forwards culture, message and token.
 */
package com.mimelin.yemeksepeti.app.rest.request;

public final class JokerRejectRequest extends BaseJokerPostRequest {

    public JokerRejectRequest(String culture, String message, String token) {
        super(culture, message, token);
    }
}
