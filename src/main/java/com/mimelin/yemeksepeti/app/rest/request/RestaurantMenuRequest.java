/*
 * Describes a menu fetch by restaurant category, area and whether to include top sellers; unlike
 * most requests here, its fields stay mutable through setters.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RestaurantMenuRequest extends ServiceRequest {

    public RestaurantMenuRequest(BaseRequestData ysRequest, String restaurantCategoryName,
        String areaId, boolean showTopSellersCategory) {
        super(ysRequest);
        this.restaurantCategoryName = restaurantCategoryName;
        this.areaId = areaId;
        this.showTopSeller = showTopSellersCategory;
        // isTakeAway always starts false, and only setTakeAway changes it, so a take-away request
        // needs that call before serialization.
        this.isTakeAway = false;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setRestaurantCategoryName(String categoryName) {
        this.restaurantCategoryName = categoryName;
    }

    public void setShowTopSeller(boolean showTopSeller) {
        this.showTopSeller = showTopSeller;
    }

    public void setTakeAway(boolean takeAway) {
        isTakeAway = takeAway;
    }

    /**
     * The key here is "restaurantCategoryName", while the other restaurant requests use
     * "categoryName".
     */
    @SerializedName("restaurantCategoryName") private String restaurantCategoryName;

    @SerializedName("areaId") private String areaId;

    @SerializedName("showTopSeller") private boolean showTopSeller;

    @SerializedName("isTakeAway") private boolean isTakeAway;
}
