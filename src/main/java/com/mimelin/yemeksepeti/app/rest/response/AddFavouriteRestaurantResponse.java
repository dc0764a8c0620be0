/*
 * Response whose "ResultSet" value is read as a string id; the getter returns null if the key is
 * absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class AddFavouriteRestaurantResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private String favouriteRestaurantId;

    public String getFavouriteRestaurantId() {
        return favouriteRestaurantId;
    }
}
