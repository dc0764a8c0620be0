/*
 * Passes culture, message and token to BaseJokerPostRequest and adds a reservation code field with
 * no SerializedName annotation.
 */
package com.mimelin.yemeksepeti.app.rest.request;

public final class JokerAcceptOfferRequest extends BaseJokerPostRequest {

    public JokerAcceptOfferRequest(String culture, String message, String token, int reservationCode) {
        super(culture, message, token);
        this.reservationCode = reservationCode;
    }

    private final int reservationCode;
}
