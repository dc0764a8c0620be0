/*
 * Sends one favourite restaurant id with the shared caller data passed to ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class DeleteFavouriteRestaurantRequest extends ServiceRequest{

    /**
     * The key is spelled "favoriteRestaurantId" while the field uses "favourite"; renaming the
     * field does not change the JSON key.
     */
    @SerializedName("favoriteRestaurantId")
    private final String favouriteRestaurantId;

    public DeleteFavouriteRestaurantRequest(BaseRequestData ysRequest, String favouriteRestaurantId) {

        super(ysRequest);
        this.favouriteRestaurantId = favouriteRestaurantId;
    }
}
