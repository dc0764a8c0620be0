/*
 * Carries card details plus general checkout options for an online credit-card checkout. The
 * private constructor leaves Builder as the only way to create an instance: the Builder
 * constructor takes the four required card values, the chained setters fill optional ones, and
 * build() copies everything into a fresh object. Fields outside the card group are inherited from
 * CheckoutParameters and are assigned directly by build(). The class exposes no setters of its
 * own, so a built object's values are fixed by what the builder held when build() ran.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.List;

public class OnlineCreditCardCheckoutParameters extends CheckoutParameters {
    private String cardNumber;
    private String cardCvv2;
    private int cardExpireMonth;
    private int cardExpireYear;
    private String cardName;
    private boolean saveCard;

    /**
     * Private so that instances can only come from Builder.build(); the nested class may call it
     * because it shares the outer class's private access.
     */
    private OnlineCreditCardCheckoutParameters() {

    }

    /**
     * Fields with no setter call stay at Java defaults in the result: null for strings and the
     * list, false for flags. For example, new Builder(n, c, 7, y).note("x").build() yields
     * saveCard false, cardName null and note "x".
     */
    public static class Builder {
        private final String cardNumber;
        private final String cardCvv2;
        private final int cardExpireMonth;
        private final int cardExpireYear;
        private boolean saveCard;
        private String cardName;
        private String addressId;
        private String basketId;
        private List<String> dvdIds;
        private String giftId;
        private boolean isCampus;
        private boolean isFutureOrder;
        private boolean isTakeAway;
        private String note;
        private String orderDateTime;
        private String paymentMethodId;
        private boolean saveGreen;

        /**
         * Month and year are stored as given, with no range or expiry check.
         */
        public Builder(String cardNumber, String cardCvv2, int cardExpireMonth, int cardExpireYear) {
            this.cardNumber = cardNumber;
            this.cardCvv2 = cardCvv2;
            this.cardExpireMonth = cardExpireMonth;
            this.cardExpireYear = cardExpireYear;
        }

        /**
         * Each call creates a new object, so one builder can produce several results; dvdIds is
         * copied by reference, so later changes to that list show in every object built from it.
         */
        public OnlineCreditCardCheckoutParameters build() {
            OnlineCreditCardCheckoutParameters request = new OnlineCreditCardCheckoutParameters();
            request.cardNumber = cardNumber;
            request.cardCvv2 = cardCvv2;
            request.cardExpireMonth = cardExpireMonth;
            request.cardExpireYear = cardExpireYear;
            request.saveCard = saveCard;
            request.cardName = cardName;
            request.addressId = addressId;
            request.basketId = basketId;
            request.dvdIds = dvdIds;
            request.giftId = giftId;
            request.isCampus = isCampus;
            request.isFutureOrder = isFutureOrder;
            request.isTakeAway = isTakeAway;
            request.note = note;
            request.orderDateTime = orderDateTime;
            request.paymentMethodId = paymentMethodId;
            request.saveGreen = saveGreen;

            return request;
        }

        public Builder saveCard(boolean saveCard) {
            this.saveCard = saveCard;
            return this;
        }

        public Builder cardName(String cardName) {
            this.cardName = cardName;
            return this;
        }

        public Builder addressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder basketId(String basketId) {
            this.basketId = basketId;
            return this;
        }

        public Builder dvdIds(List<String> dvdIds) {
            this.dvdIds = dvdIds;
            return this;
        }

        public Builder giftId(String giftId) {
            this.giftId = giftId;
            return this;
        }

        public Builder isCampus(boolean isCampus) {
            this.isCampus = isCampus;
            return this;
        }

        public Builder isFutureOrder(boolean isFutureOrder) {
            this.isFutureOrder = isFutureOrder;
            return this;
        }

        public Builder isTakeAway(boolean isTakeAway) {
            this.isTakeAway = isTakeAway;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public Builder orderDateTime(String orderDateTime) {
            this.orderDateTime = orderDateTime;
            return this;
        }

        public Builder paymentMethodId(String paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
            return this;
        }

        /**
         * Named isSaveGreen although it writes saveGreen, unlike the other setters, whose names
         * match their fields.
         */
        public Builder isSaveGreen(boolean saveGreen) {
            this.saveGreen = saveGreen;
            return this;
        }
    }
}
