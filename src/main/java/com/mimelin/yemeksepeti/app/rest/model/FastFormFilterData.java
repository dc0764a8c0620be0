/*
 * Groups the filter-form components: four multiple-choice lists typed by FastArea, FastCuisine,
 * String and FastPaymentMethod, three sliders, three checkboxes and one sort drop-down. Getters
 * hand back the component objects as stored, so each returns null when its component was never
 * assigned; only the list getters inside the multiple-choice and sort components replace null with
 * an empty list.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastFormFilterData {

    private FastFormFilterMultipleChoiceComponent<FastArea> areaNames;
    private FastFormFilterMultipleChoiceComponent<FastCuisine> cuisineNames;
    /**
     * Choices for this filter arrive as plain strings rather than a model type.
     */
    private FastFormFilterMultipleChoiceComponent<String> deliveryFee;
    private FastFormFilterSliderComponent deliveryTime;
    private FastFormFilterCheckBoxComponent havingDvdPromotion;
    private FastFormFilterCheckBoxComponent havingPromotion;
    private FastFormFilterSliderComponent minDeliveryPrice;
    private FastFormFilterCheckBoxComponent openOnly;
    /**
     * Items here are FastPaymentMethod objects, the one element type in this form that also has
     * setters.
     */
    private FastFormFilterMultipleChoiceComponent<FastPaymentMethod> paymentMethods;
    private FastFormSortFieldDropDownComponent sortFields;
    private FastFormFilterSliderComponent totalPoints;

    public FastFormFilterMultipleChoiceComponent<FastArea> getAreaNames() {
        return areaNames;
    }

    public FastFormFilterMultipleChoiceComponent<FastCuisine> getCuisineNames() {
        return cuisineNames;
    }

    public FastFormFilterMultipleChoiceComponent<String> getDeliveryFee() {
        return deliveryFee;
    }

    public FastFormFilterSliderComponent getDeliveryTime() {
        return deliveryTime;
    }

    public FastFormFilterCheckBoxComponent getHavingDvdPromotion() {
        return havingDvdPromotion;
    }

    public FastFormFilterCheckBoxComponent getHavingPromotion() {
        return havingPromotion;
    }

    public FastFormFilterSliderComponent getMinDeliveryPrice() {
        return minDeliveryPrice;
    }

    public FastFormFilterCheckBoxComponent getOpenOnly() {
        return openOnly;
    }

    public FastFormFilterMultipleChoiceComponent<FastPaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public FastFormSortFieldDropDownComponent getSortFields() {
        return sortFields;
    }

    public FastFormFilterSliderComponent getTotalPoints() {
        return totalPoints;
    }
}
