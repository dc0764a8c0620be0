/*
 * A distinct final type with no members of its own; all of its fields come from
 * BaseJokerPostResponse.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public final class JokerAcceptOfferResponse extends BaseJokerPostResponse {
}
