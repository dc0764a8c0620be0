/*
 * Read-only snapshot of a restaurant's open state: catalog and category names, a close message, a
 * sub-state and four booleans, each defaulting to null or false when absent.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantStatus {
   private String catalogName;
   private String categoryName;
   private String closeMessage;
   private boolean closedByParent;
   private boolean isAvailableForOrder;
   /**
    * isOpen, isRestaurantOpen and isAvailableForOrder are independent fields; nothing here
    * combines them, so callers choose which flag to test.
    */
   private boolean isOpen;
   private boolean isRestaurantOpen;
   private String restaurantSubState;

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

   public boolean isAvailableForOrder() {
      return isAvailableForOrder;
   }

   public boolean isOpen() {
      return isOpen;
   }

   public boolean isRestaurantOpen() {
      return isRestaurantOpen;
   }

   public String getRestaurantSubState() {
      return restaurantSubState;
   }
}
