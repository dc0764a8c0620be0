/*
 * Describes one catalog: its name, id, city code and name, country, currency, image URL, support
 * department id, sub domain, time zone, hour offset, and the lists of default delivery fees and
 * minimum delivery prices. Every field has a setter and a getter. The two list getters substitute
 * an empty list for a null field, while the other getters return null for unset strings.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class Catalog {
    private String catalogName;
    private int cityCode;
    private String cityName;
    private String countryName;
    private String currency;

    /**
     * Fees are Strings, not numbers; this class does no parsing.
     */
    private List<String> defaultDeliveryFees;

    private int id;
    private String imageUrl;
    private String liveSupportDeptId;

    private List<String> minimumDeliveryPrices;

    private String subDomain;
    private String timeZone;
    /**
     * A double, so fractional offsets such as 5.5 can be stored; it is 0.0 when unset.
     */
    private double totalHoursToAdd;

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefaultDeliveryFees(List<String> defaultDeliveryFees) {
        this.defaultDeliveryFees = defaultDeliveryFees;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLiveSupportDeptId(String liveSupportDeptId) {
        this.liveSupportDeptId = liveSupportDeptId;
    }

    public void setMinimumDeliveryPrices(List<String> minimumDeliveryPrices) {
        this.minimumDeliveryPrices = minimumDeliveryPrices;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTotalHoursToAdd(double totalHoursToAdd) {
        this.totalHoursToAdd = totalHoursToAdd;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLiveSupportDeptId() {
        return liveSupportDeptId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public double getTotalHoursToAdd() {
        return totalHoursToAdd;
    }

    /**
     * A null field becomes Collections.emptyList(), which rejects add. A non-null list is returned
     * itself, so edits through it reach this object.
     */
    public List<String> getDefaultDeliveryFees(){
        return defaultDeliveryFees == null ? Collections.<String>emptyList() : defaultDeliveryFees;
    }

    /**
     * Uses the same null handling as getDefaultDeliveryFees.
     */
    public List<String> getMinimumDeliveryPrices(){
        return minimumDeliveryPrices == null ? Collections.<String>emptyList() : minimumDeliveryPrices;
    }
}
