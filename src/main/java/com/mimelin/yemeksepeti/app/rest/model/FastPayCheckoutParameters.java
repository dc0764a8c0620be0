/*
 * Assembles fast-pay checkout values through a nested builder, the only way to create an instance
 * since the constructor is private. The builder takes four required values in its constructor,
 * collects the rest through chained setters that return the builder, and build() copies every
 * collected value onto a new instance, including fields it inherits from CheckoutParameters.
 * Calling build() twice gives two separate objects with the same values, so one builder can serve
 * as a template.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.List;

public class FastPayCheckoutParameters extends CheckoutParameters {

    /**
     * These fields have no setters in this class; only build() assigns them.
     */
    private String password;
    private String paymentUniqueKey;
    private int authorizationMethodId;
    private int paymentOptionId;
    private long cellPhone;
    private String selectedCreditCardCode;
    private String userIp;

    /**
     * Private, so instances come only from FastPayCheckoutParametersBuilder.build().
     */
    private FastPayCheckoutParameters() {
    }

    public static class FastPayCheckoutParametersBuilder {

        /**
         * The four final fields are fixed by the builder constructor and cannot change afterwards,
         * so a different key, password, phone or option id needs a new builder.
         */
        private final String paymentUniqueKey;
        private final String password;
        private final long cellPhone;
        private final int paymentOptionId;

        /**
         * userIp and authorizationMethodId start with preset values that build() copies unless
         * userIp() or authorizationMethod() replaces them; the other optional fields keep Java
         * defaults of null or false.
         */
        private String userIp = "127.0.0.1";
        private String selectedCreditCardCode;
        private int authorizationMethodId = 2;
        /**
         * From addressId down, these mirror fields inherited from CheckoutParameters, which
         * build() writes directly, so those fields must stay visible to this nested class.
         */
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
         * No argument is checked, so a null key or password passes through to the built object
         * unchanged.
         */
        public FastPayCheckoutParametersBuilder(String paymentUniqueKey, String password, long cellPhone, int paymentOptionId) {
            this.paymentUniqueKey = paymentUniqueKey;
            this.password = password;
            this.cellPhone = cellPhone;
            this.paymentOptionId = paymentOptionId;
        }

        public FastPayCheckoutParameters build() {
            // A fresh instance per call; a field left out of this copy list would keep its default
            // in the result.
            FastPayCheckoutParameters fastPayCheckoutParameters = new FastPayCheckoutParameters();
            fastPayCheckoutParameters.paymentUniqueKey = this.paymentUniqueKey;
            fastPayCheckoutParameters.password = this.password;
            fastPayCheckoutParameters.cellPhone = this.cellPhone;
            fastPayCheckoutParameters.paymentOptionId = this.paymentOptionId;
            fastPayCheckoutParameters.userIp = this.userIp;
            fastPayCheckoutParameters.selectedCreditCardCode = this.selectedCreditCardCode;
            fastPayCheckoutParameters.authorizationMethodId = this.authorizationMethodId;
            fastPayCheckoutParameters.addressId = this.addressId;
            fastPayCheckoutParameters.basketId = this.basketId;
            // Only the list reference is copied, so later changes to the caller's list appear in
            // every object built from it.
            fastPayCheckoutParameters.dvdIds = this.dvdIds;
            fastPayCheckoutParameters.giftId = this.giftId;
            fastPayCheckoutParameters.isCampus = this.isCampus;
            fastPayCheckoutParameters.isFutureOrder = this.isFutureOrder;
            fastPayCheckoutParameters.isTakeAway = this.isTakeAway;
            fastPayCheckoutParameters.note = this.note;
            fastPayCheckoutParameters.orderDateTime = this.orderDateTime;
            fastPayCheckoutParameters.paymentMethodId = this.paymentMethodId;
            fastPayCheckoutParameters.saveGreen = this.saveGreen;
            return fastPayCheckoutParameters;
        }

        /**
         * Each setter stores its argument and returns this, so calls chain in any order before
         * build(); a repeated call keeps the last value.
         */
        public FastPayCheckoutParametersBuilder userIp(String userIp) {
            this.userIp = userIp;
            return this;
        }

        public FastPayCheckoutParametersBuilder creditCardCode(String selectedCreditCardCode) {
            this.selectedCreditCardCode = selectedCreditCardCode;
            return this;
        }

        public FastPayCheckoutParametersBuilder authorizationMethod(int authorizationMethodId) {
            this.authorizationMethodId = authorizationMethodId;
            return this;
        }

        public FastPayCheckoutParametersBuilder addressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public FastPayCheckoutParametersBuilder basketId(String basketId) {
            this.basketId = basketId;
            return this;
        }

        public FastPayCheckoutParametersBuilder dvdIds(List<String> dvdIds) {
            this.dvdIds = dvdIds;
            return this;
        }

        public FastPayCheckoutParametersBuilder giftId(String giftId) {
            this.giftId = giftId;
            return this;
        }

        public FastPayCheckoutParametersBuilder isCampus(boolean isCampus) {
            this.isCampus = isCampus;
            return this;
        }

        public FastPayCheckoutParametersBuilder isFutureOrder(boolean isFutureOrder) {
            this.isFutureOrder = isFutureOrder;
            return this;
        }

        public FastPayCheckoutParametersBuilder isTakeAway(boolean isTakeAway) {
            this.isTakeAway = isTakeAway;
            return this;
        }

        public FastPayCheckoutParametersBuilder note(String note) {
            this.note = note;
            return this;
        }

        public FastPayCheckoutParametersBuilder orderDateTime(String orderDateTime) {
            this.orderDateTime = orderDateTime;
            return this;
        }

        public FastPayCheckoutParametersBuilder paymentMethodId(String paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
            return this;
        }

        /**
         * Named isSaveGreen but fills the saveGreen field.
         */
        public FastPayCheckoutParametersBuilder isSaveGreen(boolean saveGreen) {
            this.saveGreen = saveGreen;
            return this;
        }
    }
}
