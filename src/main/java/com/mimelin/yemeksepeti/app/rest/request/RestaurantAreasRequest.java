/*
 * Sends a restaurant's category name under the key "categoryName" inside the ysRequest envelope;
 * RestaurantMainInfoRequest, RestaurantStatusRequest and RestaurantCommentsRequest build the same
 * JSON shape.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class RestaurantAreasRequest extends ServiceRequest {

    public RestaurantAreasRequest(BaseRequestData ysRequest, String restaurantCategoryName) {
        super(ysRequest);
        categoryName = restaurantCategoryName;
    }

    @SerializedName("categoryName") private final String categoryName;
}
