/*
 * Request body carrying a restaurant category name, sent under the key "categoryName" rather than
 * the field's name, with the shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UserAddressForCheckoutRequest extends ServiceRequest {

    @SerializedName("categoryName")
    private final String restaurantCategoryName;

    public UserAddressForCheckoutRequest(BaseRequestData data, String restaurantCategoryName) {
        super(data);
        this.restaurantCategoryName = restaurantCategoryName;
    }
}
