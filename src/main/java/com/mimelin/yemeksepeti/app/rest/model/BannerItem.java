/*
 * Read-only banner data: a media target, a media URL and a RestaurantSearchRequest, each exposed
 * by a getter with no setter.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class BannerItem {

    private String mediaTarget;
    private String mediaUrl;
    private RestaurantSearchRequest bannerSearchRequest;

    public String getMediaTarget() {
        return mediaTarget;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public RestaurantSearchRequest getBannerSearchRequest() {
        return bannerSearchRequest;
    }
}
