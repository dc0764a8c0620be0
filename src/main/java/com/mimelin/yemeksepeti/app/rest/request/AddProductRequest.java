/*
 * Carries one add-to-basket call. The caller data goes to ServiceRequest, and the basket, catalog,
 * category and product ids say where the product goes, together with its chosen options and its
 * quantity.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;

import java.util.List;

public class AddProductRequest extends ServiceRequest {

    @SerializedName("basketId")
    private final String basketId;
    @SerializedName("catalogName")
    private final String catalogName;
    @SerializedName("categoryName")
    private final String categoryName;
    @SerializedName("productId")
    private final String productId;
    /**
     * Option choices as key-value pairs; the list reference is stored as given, so changes the
     * caller makes to that list afterwards show up in this request.
     */
    @SerializedName("selectedItems")
    private final List<KeyValuePair> selectedItems;
    /**
     * Quantity is held as a String, so the number arrives already formatted as text, for example
     * "2".
     */
    @SerializedName("quantity")
    private final String quantity;

    public AddProductRequest(BaseRequestData ysRequest, String basketId, String catalogName, String categoryName, String productId, List<KeyValuePair> selectedItems, String quantity) {
        super(ysRequest);

        this.basketId = basketId;
        this.catalogName = catalogName;
        this.categoryName = categoryName;
        this.productId = productId;
        this.selectedItems = selectedItems;
        this.quantity = quantity;
    }
}
