/*
 * Read-only record for a discount offered to the user: restaurant and catalog names, group ids, an
 * image, texts, and campaign fields. Every value, including ids, limits and yes or no style fields
 * such as showDetail and isBirthdayDiscount, is a string, so any number, date or flag must be
 * parsed by the caller.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

public class UserDiscount {

    private String catalogName;
    private String categoryName;
    private String discountGroupId;
    private String groupId;
    private String imagePath;
    private String promotionDescription;
    private String restaurantDescription;
    private String restaurantDisplayName;
    private String shoppingArea;
    private String showDetail;
    @SerializedName("dt_campitem_end")
    private String dt_campitem_end;
    @SerializedName("dt_campitem_start")
    private String dt_campitem_start;
    @SerializedName("i_campitem_id")
    private String i_campitem_id;
    /**
     * The per-user limit arrives as text; parsing it as a number is up to the caller and may throw
     * on bad input.
     */
    @SerializedName("i_per_user_limit")
    private String i_per_user_limit;
    private String isBirthdayDiscount;
    @SerializedName("u_basket_display")
    private String u_basket_display;
    @SerializedName("u_discount_image_label")
    private String u_discount_image_label;

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDiscountGroupId() {
        return discountGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImagePath() {

        return imagePath;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getRestaurantDescription() {
        return restaurantDescription;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public String getShoppingArea() {
        return shoppingArea;
    }

    public String getShowDetail() {
        return showDetail;
    }

    /**
     * Getters keep the underscore names so each one matches its field; the start and end values
     * are raw strings with no date parsing.
     */
    public String getDt_campitem_end() {
        return dt_campitem_end;
    }

    public String getDt_campitem_start() {
        return dt_campitem_start;
    }

    public String getI_campitem_id() {
        return i_campitem_id;
    }

    public String getI_per_user_limit() {
        return i_per_user_limit;
    }

    public String getIsBirthdayDiscount() {
        return isBirthdayDiscount;
    }

    public String getU_basket_display() {
        return u_basket_display;
    }

    public String getU_discount_image_label() {
        return u_discount_image_label;
    }
}
