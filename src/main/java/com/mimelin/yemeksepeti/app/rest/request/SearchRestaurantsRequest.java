/*
 * Nests a RestaurantSearchRequest object under the key "searchRequest" beside "ysRequest", so the
 * search parameters form their own JSON object rather than top-level fields.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantSearchRequest;

public class SearchRestaurantsRequest extends ServiceRequest {

    public SearchRestaurantsRequest(BaseRequestData ysRequest, RestaurantSearchRequest searchParams) {
        super(ysRequest);
        searchRequest = searchParams;
    }

    @SerializedName("searchRequest") private final RestaurantSearchRequest searchRequest;
}
