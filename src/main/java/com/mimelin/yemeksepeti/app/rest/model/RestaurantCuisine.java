/*
 * Mutable holder for one cuisine entry, with a setter and getter for each of its five fields;
 * nothing validates input, so null or empty names and slugs pass through unchanged.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantCuisine {
   private String groupId;
   private boolean isChainCuisine;
   private boolean isMainCuisine;
   private String name;
   private String slug;

   /**
    * The boolean fields keep their is prefix while the accessors drop it, so property names seen
    * through accessors differ from the field names.
    */
   public void setChainCuisine(boolean chainCuisine) {
      isChainCuisine = chainCuisine;
   }

   public void setGroupId(String groupId) {
      this.groupId = groupId;
   }

   public void setMainCuisine(boolean mainCuisine) {
      isMainCuisine = mainCuisine;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setSlug(String slug) {
      this.slug = slug;
   }

   public String getGroupId() {
      return groupId;
   }

   public boolean isChainCuisine() {
      return isChainCuisine;
   }

   public boolean isMainCuisine() {
      return isMainCuisine;
   }

   public String getName() {
      return name;
   }

   public String getSlug() {
      return slug;
   }
}
