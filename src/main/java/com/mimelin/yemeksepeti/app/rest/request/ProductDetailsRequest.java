/*
 * Describes one product choice, with its category, product ID, quantity and selected option pairs,
 * wrapped in the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;

import java.util.List;

/**
 * Callers pass the restaurant's category name as categoryName.
 */
public class ProductDetailsRequest extends ServiceRequest {

    public ProductDetailsRequest(BaseRequestData ysRequest, String categoryName, String productId, int quantity,
                                 List<KeyValuePair> selectedItems) {
        super(ysRequest);
        this.categoryName = categoryName;
        this.productId = productId;
        // quantity is stored unchecked, so zero or negative values pass through.
        this.quantity = quantity;
        // The list is stored by reference, so changes made to it before Gson serializes the
        // request show up in the JSON.
        this.selectedItems = selectedItems;
    }

    @SerializedName("categoryName") private final String categoryName;

    @SerializedName("productId") private final String productId;

    @SerializedName("quantity") private final int quantity;

    @SerializedName("selectedItems") private final List<KeyValuePair> selectedItems;
}
