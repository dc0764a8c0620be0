/*
 * Read-only view of a restaurant's main details, filled through Gson field mapping as the
 * SerializedName annotations show. Scalars have no setters and keep Java defaults when the source
 * omits them. Five of the six lists start as empty ArrayLists, and every list getter replaces null
 * with an immutable empty list, so callers can iterate without null checks but cannot add to the
 * list they get back in that case.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RestaurantMainInfo {
   private List<DeliveryArea> deliveryAreas = new ArrayList<>();
   /**
    * Unlike the other lists this one has no initial value, so it is null until filled and
    * getDiscounts depends on its null guard.
    */
   private List<RestaurantDiscount> discounts;
   private List<PaymentMethod> paymentMethods = new ArrayList<>();
   /**
    * The annotation binds the source key exactly as spelled, ResturantCuisines, so renaming the
    * field leaves the mapping intact while changing the annotation string breaks it.
    */
   @SerializedName("ResturantCuisines")
   private List<RestaurantCuisine> restaurantCuisines = new ArrayList<>();
   private List<RestaurantWarning> warnings = new ArrayList<>();
   private List<WorkingHour> workingHours = new ArrayList<>();
   private String addressText;
   private String catalogName;
   private String categoryName;
   private String closeMessage;
   private boolean closedByParent;
   private String definitionName;
   /**
    * A double, so fractional fees are kept, subject to binary floating-point rounding.
    */
   private double deliveryFee;
   private int deliveryTime;
   private String displayName;
   private String favoriteRestaurantId;
   private int flavour;
   private String imagePath;
   private boolean isAvailableForOrder;
   /**
    * The source key IsFavorited differs from the field name, so the annotation is what links them.
    */
   @SerializedName("IsFavorited")
   private boolean isFavourite;
   private boolean isJokerMode;
   private boolean isOpen;
   private int longTermOrderQuota;
   private String longTermOrderStatus;
   private int longTermOrderTimeLimit;
   /**
    * oid is an int, whereas the other id in this class, favoriteRestaurantId, is a String.
    */
   private int oid;
   private String primaryParentCategory;
   private String restaurantArea;
   private String restaurantSubState;
   private int serving;
   private String slug;
   private int speed;
   private boolean supportTakeAway;
   private boolean supportsDelivery;
   private int totalPointCount;

   public String getAddressText() {
      return addressText;
   }

   public String getCatalogName() {
      return catalogName;
   }

   public String getCategoryName() {
      return categoryName;
   }

   public String getCloseMessage() {
      return closeMessage;
   }

   public boolean isClosedByParent() {
      return closedByParent;
   }

   public String getDefinitionName() {
      return definitionName;
   }

   public double getDeliveryFee() {
      return deliveryFee;
   }

   public int getDeliveryTime() {
      return deliveryTime;
   }

   public String getDisplayName() {
      return displayName;
   }

   public String getFavoriteRestaurantId() {
      return favoriteRestaurantId;
   }

   public int getFlavour() {
      return flavour;
   }

   public String getImagePath() {
      return imagePath;
   }

   public boolean isAvailableForOrder() {
      return isAvailableForOrder;
   }

   /**
    * Returns the flag read from the IsFavorited key.
    */
   public boolean isFavourite() {
      return isFavourite;
   }

   public boolean isOpen() {
      return isOpen;
   }

   public int getLongTermOrderQuota() {
      return longTermOrderQuota;
   }

   public String getLongTermOrderStatus() {
      return longTermOrderStatus;
   }

   public int getLongTermOrderTimeLimit() {
      return longTermOrderTimeLimit;
   }

   public int getOid() {
      return oid;
   }

   public String getPrimaryParentCategory() {
      return primaryParentCategory;
   }

   public String getRestaurantArea() {
      return restaurantArea;
   }

   public String getRestaurantSubState() {
      return restaurantSubState;
   }

   public int getServing() {
      return serving;
   }

   public String getSlug() {
      return slug;
   }

   public int getSpeed() {
      return speed;
   }

   public boolean isSupportTakeAway() {
      return supportTakeAway;
   }

   public boolean isSupportsDelivery() {
      return supportsDelivery;
   }

   public int getTotalPointCount() {
      return totalPointCount;
   }

   public boolean isJokerMode() {
      return isJokerMode;
   }

   public List<DeliveryArea> getDeliveryAreas() {
      // Returns the stored list itself, not a copy, so caller changes reach this object; only when
      // the field is null is an immutable empty list returned.
      return deliveryAreas == null ? Collections.<DeliveryArea>emptyList() : deliveryAreas;
   }

   public List<RestaurantDiscount> getDiscounts() {
      // The one list getter whose null branch is hit by default, since discounts starts as null.
      return discounts == null ? Collections.<RestaurantDiscount>emptyList() : discounts;
   }

   public List<PaymentMethod> getPaymentMethods() {
      return paymentMethods == null ? Collections.<PaymentMethod>emptyList() : paymentMethods;
   }

   public List<RestaurantCuisine> getRestaurantCuisines() {
      return restaurantCuisines == null ? Collections.<RestaurantCuisine>emptyList() : restaurantCuisines;
   }

   public List<RestaurantWarning> getWarnings() {
      return warnings == null ? Collections.<RestaurantWarning>emptyList() : warnings;
   }

   public List<WorkingHour> getWorkingHours() {
      return workingHours == null ? Collections.<WorkingHour>emptyList() : workingHours;
   }
}
