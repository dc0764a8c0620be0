/*
 * Nested result holding the banner list; its getter passes null through unchanged.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.mimelin.yemeksepeti.app.rest.model.BannerItem;

import java.util.List;

public class BannersForCityResult {

    private List<BannerItem> bannerList;

    public List<BannerItem> getBannerList() {
        return bannerList;
    }
}
