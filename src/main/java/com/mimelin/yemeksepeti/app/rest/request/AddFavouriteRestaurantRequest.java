/*
 * Builds the body for adding a favourite restaurant: the shared caller data goes to
 * ServiceRequest, and the restaurant's category name is carried alongside it.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class AddFavouriteRestaurantRequest extends ServiceRequest {

    /**
     * The Java name differs from the key, so renaming this field leaves the JSON key
     * "categoryName" unchanged.
     */
    @SerializedName("categoryName")
    private final String restaurantCategoryName;

    public AddFavouriteRestaurantRequest(BaseRequestData ysRequest, String restaurantCategoryName) {
        super(ysRequest);

        this.restaurantCategoryName = restaurantCategoryName;
    }
}
