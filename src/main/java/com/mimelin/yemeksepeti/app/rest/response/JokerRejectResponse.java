/*
 * An empty final subclass of BaseJokerPostResponse, whose fields it inherits unchanged.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public final class JokerRejectResponse extends BaseJokerPostResponse {
}
