/*
 * Declares no members, so all of its data comes from BaseJokerPostResponse, under a final type of
 * its own.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public final class JokerCompleteOrderResponse extends BaseJokerPostResponse {
}
