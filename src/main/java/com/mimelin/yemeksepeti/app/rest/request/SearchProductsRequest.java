/*
 * Packs search keywords, an area ID and a price range into the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class SearchProductsRequest extends ServiceRequest {

    public SearchProductsRequest(BaseRequestData ysRequest, String searchedKeywords, String userAreaId,
        double minimumPrice, double maximumPrice) {
        super(ysRequest);
        this.keywords = searchedKeywords;
        this.areaId = userAreaId;
        // Prices are stored as given; nothing enforces minPrice <= maxPrice or non-negative
        // values, so for example 50.0 and 20.0 are sent as they are.
        this.minPrice = minimumPrice;
        this.maxPrice = maximumPrice;
    }

    @SerializedName("keywords") private final String keywords;
    @SerializedName("areaId") private final String areaId;
    @SerializedName("minPrice") private final double minPrice;
    @SerializedName("maxPrice") private final double maxPrice;
}
