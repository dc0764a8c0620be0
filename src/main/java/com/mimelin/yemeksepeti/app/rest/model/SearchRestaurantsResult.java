/*
 * Result of a restaurant search mapped by Gson: refiners, the search source, the matching items
 * and an area name.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SearchRestaurantsResult {

    @SerializedName("refiners")
    private RestaurantSearchRefiner refiners;

    @SerializedName("searchSource")
    private String searchSource;

    @SerializedName("searchResponseList")
    private List<RestaurantSearchResponseItem> searchResponseList;

    private String areaName;

    public SearchRestaurantsResult() {
    }

    public String getAreaName() {

        return areaName;
    }

    public RestaurantSearchRefiner getRefiners() {

        return refiners;
    }

    public String getSearchSource() {

        return searchSource;
    }

    public List<RestaurantSearchResponseItem> getSearchResponseList() {

        // Never returns null; a missing list becomes an immutable empty list, so callers may loop
        // over it but must not add to it.
        return searchResponseList == null
               ? Collections.emptyList()
               : searchResponseList;
    }
}
