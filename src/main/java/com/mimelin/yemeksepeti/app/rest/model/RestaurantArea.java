/*
 * Describes one delivery area of a restaurant with its fee, delivery time, minimum order price and
 * region flags, exposed through setters and getters. Two boolean fields carry explicit Gson names
 * because their JSON keys start with Is while the Java fields do not.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestaurantArea {
    private String areaId;
    private String areaName;
    private String areaType;
    /**
     * Fee and minimum price are doubles while deliveryTime is a long; no unit conversion happens
     * in this class.
     */
    private double deliveryFee;
    private long deliveryTime;
    private double minimumPrice;
    /**
     * Maps the JSON key IsAllRegion; without the annotation Gson would look for a key derived from
     * the field name allRegion.
     */
    @SerializedName("IsAllRegion")
    private boolean allRegion;
    @SerializedName("IsSelectedArea")
    private boolean selectedArea;

    private String slug;

    public void setAllRegion(boolean allRegion) {
        this.allRegion = allRegion;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setMinimumPrice(double minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setSelectedArea(boolean selectedArea) {
        this.selectedArea = selectedArea;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaType() {
        return areaType;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public boolean isAllRegion() {
        return allRegion;
    }

    public boolean isSelectedArea() {
        return selectedArea;
    }

    public double getMinimumPrice() {
        return minimumPrice;
    }

    public String getSlug() {
        return slug;
    }
}
