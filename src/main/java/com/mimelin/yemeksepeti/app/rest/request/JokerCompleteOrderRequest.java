/*
 * Passes culture, message and token to BaseJokerPostRequest and adds a catalog name, category name
 * and tracking number.
 */
package com.mimelin.yemeksepeti.app.rest.request;

public final class JokerCompleteOrderRequest extends BaseJokerPostRequest {

    public JokerCompleteOrderRequest(String culture, String message, String token, String catalogName,
                                     String categoryName, String trackingNumber) {
        super(culture, message, token);
        this.catalogName = catalogName;
        this.categoryName = categoryName;
        this.trackingNumber = trackingNumber;
    }

    /**
     * These fields have no SerializedName, so Gson names their keys by its configured naming
     * policy.
     */
    private final String catalogName;
    private final String categoryName;
    private final String trackingNumber;
}
