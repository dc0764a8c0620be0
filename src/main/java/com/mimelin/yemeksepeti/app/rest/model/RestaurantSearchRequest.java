/*
 * Mutable set of search filters that callers build through setters and read back through getters.
 * Sort field and direction are stored as raw ints that start at INVALID_VALUE and go in and out
 * through the nested SortFieldType and SortDirection enums, so an unset sort reads back as null.
 * The copy constructor carries fifteen of the twenty-two fields; the rest start at their defaults
 * in the copy.
 */
package com.mimelin.yemeksepeti.app.rest.model;

//
// Restaurant search request object
//
public class RestaurantSearchRequest {

    /**
     * -1 matches no constant in either enum, so fromValue maps it to null; for example, a new
     * request's getSortField() returns null, not None (whose value is 0).
     */
    private static final int INVALID_VALUE = -1;

    private String areaId;

    /**
     * deliveryFee and the limits below default to 0, not INVALID_VALUE, so an unset one reads as
     * 0.
     */
    private int deliveryFee;

    private boolean hasCampusDiscount;
    private String cuisineId;
    private String paymentMethodId;
    private String restaurantOID;

    /**
     * Stored as ints, not enum references; only the enum setters and the copy constructor change
     * them.
     */
    private int sortDirection = INVALID_VALUE;
    private int sortField = INVALID_VALUE;

    private String restaurantPrimaryCategory;
    private String cuisineName;
    private String paymentMethodName;
    private String restaurantCategory;
    private String restaurantName;
    private String specialCategoryName;

    private int maximumDeliveryTime;
    private int minimumDeliveryPrice;
    private int totalPoints;

    private boolean havingDvdPromotion;
    private boolean havingPromotion;
    private boolean isFreezoneRestaurant;
    private boolean isOpenCountOnly;
    private boolean openOnly;

    public RestaurantSearchRequest() {
    }

    /**
     * Copies most fields through the source's getters; cuisineId, paymentMethodId, restaurantOID,
     * specialCategoryName, deliveryFee, hasCampusDiscount and isFreezoneRestaurant are not copied
     * and keep their defaults. A null source throws NullPointerException.
     */
    public RestaurantSearchRequest(RestaurantSearchRequest request) {
        areaId = request.getAreaId();
        restaurantPrimaryCategory = request.getRestaurantPrimaryCategory();
        restaurantName = request.getRestaurantName();
        cuisineName = request.getCuisineName();
        havingDvdPromotion = request.isHavingDvdPromotion();
        havingPromotion = request.isHavingPromotion();
        isOpenCountOnly = request.isOpenCountOnly();
        maximumDeliveryTime = request.getMaximumDeliveryTime();
        minimumDeliveryPrice = request.getMinimumDeliveryPrice();
        openOnly = request.isOpenOnly();
        paymentMethodName = request.getPaymentMethodName();
        restaurantCategory = request.getRestaurantCategory();
        // The sort ints are read directly so an unset -1 copies as -1; going through
        // getSortDirection would produce null and need a separate case.
        sortDirection = request.sortDirection;
        sortField = request.sortField;
        totalPoints = request.getTotalPoints();
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCuisineId(String cuisineId) {
        this.cuisineId = cuisineId;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setFreezoneRestaurant(boolean freezoneRestaurant) {
        isFreezoneRestaurant = freezoneRestaurant;
    }

    public void setHasCampusDiscount(boolean hasCampusDiscount) {
        this.hasCampusDiscount = hasCampusDiscount;
    }

    public void setHavingDvdPromotion(boolean havingDvdPromotion) {
        this.havingDvdPromotion = havingDvdPromotion;
    }

    public void setHavingPromotion(boolean havingPromotion) {
        this.havingPromotion = havingPromotion;
    }

    public void setMaximumDeliveryTime(int maximumDeliveryTime) {
        this.maximumDeliveryTime = maximumDeliveryTime;
    }

    public void setMinimumDeliveryPrice(int minimumDeliveryPrice) {
        this.minimumDeliveryPrice = minimumDeliveryPrice;
    }

    public void setOpenCountOnly(boolean openCountOnly) {
        isOpenCountOnly = openCountOnly;
    }

    public void setOpenOnly(boolean openOnly) {
        this.openOnly = openOnly;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setRestaurantCategory(String restaurantCategory) {
        this.restaurantCategory = restaurantCategory;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRestaurantOID(String restaurantOID) {
        this.restaurantOID = restaurantOID;
    }

    public void setRestaurantPrimaryCategory(String restaurantPrimaryCategory) {
        this.restaurantPrimaryCategory = restaurantPrimaryCategory;
    }

    public void setSpecialCategoryName(String specialCategoryName) {
        this.specialCategoryName = specialCategoryName;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCuisineId() {
        return cuisineId;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public boolean isHasCampusDiscount() {
        return hasCampusDiscount;
    }

    public boolean isHavingDvdPromotion() {
        return havingDvdPromotion;
    }

    public boolean isHavingPromotion() {
        return havingPromotion;
    }

    public boolean isFreezoneRestaurant() {
        return isFreezoneRestaurant;
    }

    public boolean isOpenCountOnly() {
        return isOpenCountOnly;
    }

    public int getMaximumDeliveryTime() {
        return maximumDeliveryTime;
    }

    public int getMinimumDeliveryPrice() {
        return minimumDeliveryPrice;
    }

    public boolean isOpenOnly() {
        return openOnly;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getRestaurantCategory() {
        return restaurantCategory;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantOID() {
        return restaurantOID;
    }

    public String getRestaurantPrimaryCategory() {
        return restaurantPrimaryCategory;
    }

    public String getSpecialCategoryName() {
        return specialCategoryName;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    /**
     * Maps sort fields to the ints kept in sortField; None is 0 and differs from the unset -1.
     */
    public enum SortFieldType {
        Alphabet(1),
        Point(2),
        CreatedDate(3),
        MinimumPrice(4),
        None(0);

        private int value;

        SortFieldType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over the constants; any value without a match, such as 7 or -1, gives null
         * rather than None.
         */
        public static SortFieldType fromValue(int value) {
            for (SortFieldType fieldType : SortFieldType.values()) {
                if (fieldType.getValue() == value) return fieldType;
            }
            return null;
        }
    }

    /**
     * asc is 0 and desc is 1; -1 maps to neither.
     */
    public enum SortDirection {
        asc(0),
        desc(1);

        private int value;

        SortDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SortDirection fromValue(int value) {
            for (SortDirection direction : SortDirection.values()) {
                if (direction.getValue() == value) return direction;
            }
            return null;
        }
    }

    /**
     * Stores the constant's int; a null argument throws NullPointerException, so no setter returns
     * the field to -1.
     */
    public void setSortDirection(SortDirection direction) {
        sortDirection = direction.getValue();
    }

    public void setSortField(SortFieldType field) {
        sortField = field.getValue();
    }

    /**
     * Converts the stored int back to a constant, giving null while the direction is unset.
     */
    public SortDirection getSortDirection() {
        return SortDirection.fromValue(sortDirection);
    }

    /**
     * Gives null while unset and None only after setSortField(None) was called.
     */
    public SortFieldType getSortField() {
        return SortFieldType.fromValue(sortField);
    }
}
