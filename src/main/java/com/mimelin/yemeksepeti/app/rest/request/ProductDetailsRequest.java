package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;

import java.util.List;

/**
 * The restaurantName parameter is stored as categoryName; callers pass the restaurant's category
 * name here.
 */
public class ProductDetailsRequest extends ServiceRequest {

    public ProductDetailsRequest(BaseRequestData ysRequest, String restaurantName, String productId, int quantity,
                                 List<KeyValuePair> menuLineItems) {
        super(ysRequest);
        this.categoryName = restaurantName;
        this.productId = productId;
        this.quantity = quantity;
        // The list is stored as given, so later changes to it by the caller appear in the
        // serialized request.
        selectedItems = menuLineItems;
    }

    @SerializedName("categoryName") private final String categoryName;

    @SerializedName("productId") private final String productId;

    @SerializedName("quantity") private final int quantity;

    @SerializedName("selectedItems") private final List<KeyValuePair> selectedItems;
}
