/*
 * Holds one restaurant category name, stored unchecked and sent as "categoryName" in the ysRequest
 * envelope, the same body shape as RestaurantStatusRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RestaurantMainInfoRequest extends ServiceRequest {

    public RestaurantMainInfoRequest(BaseRequestData ysRequest, String restaurantCategoryName) {
        super(ysRequest);
        categoryName = restaurantCategoryName;
    }

    @SerializedName("categoryName") private final String categoryName;
}
