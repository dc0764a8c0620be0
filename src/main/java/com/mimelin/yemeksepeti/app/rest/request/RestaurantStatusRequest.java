/*
 * Sends one restaurant category name as "categoryName" in the ysRequest envelope, the same shape
 * as RestaurantAreasRequest and RestaurantMainInfoRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RestaurantStatusRequest extends ServiceRequest {

    public RestaurantStatusRequest(BaseRequestData ysRequest, String restaurantCategoryName) {
        super(ysRequest);
        this.restaurantCategoryName = restaurantCategoryName;
    }

    @SerializedName("categoryName") private final String restaurantCategoryName;
}
