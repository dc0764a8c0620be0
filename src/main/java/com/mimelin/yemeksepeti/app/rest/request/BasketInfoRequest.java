/*
 * Builds the request for basket details. Instances come only from the nested Builder, because the
 * constructor is private. Builder takes the caller data and basket id up front, collects six
 * optional values through chainable setters, and create() copies all of them onto a new request.
 * Bundle is a separate mutable holder of the same six optional values, without the basket id or
 * the caller data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class BasketInfoRequest extends ServiceRequest {

    /**
     * These fields are not final because create() assigns them after the private constructor,
     * which takes only the caller data.
     */
    @SerializedName("basketId")
    private String basketId;
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("isCampus")
    private boolean isCampus;
    @SerializedName("isTakeAway")
    private boolean isTakeAway;
    @SerializedName("regionCode")
    private String regionCode;
    @SerializedName("orderDate")
    private String orderDate;
    @SerializedName("isCheckoutStep")
    private boolean isCheckoutStep;

    /**
     * Private, so outside code must go through Builder.create().
     */
    private BasketInfoRequest(BaseRequestData ysRequest) {

        super(ysRequest);
    }

    /**
     * Mutable holder for the optional basket values; its fields start as null or false and change
     * only through its setters.
     */
    public static class Bundle {

        //request fields
        private String paymentMethodId;
        private boolean isCampus;
        private boolean isTakeAway;
        private String regionCode;
        private String orderDate;
        private boolean isCheckoutStep;

        /**
         * The boolean setters drop the "is" prefix (setCampus, setCheckoutStep, setTakeAway),
         * while the getters keep it.
         */
        public void setCampus(boolean campus) {

            isCampus = campus;
        }

        public void setCheckoutStep(boolean checkoutStep) {

            isCheckoutStep = checkoutStep;
        }

        public void setOrderDate(String orderDate) {

            this.orderDate = orderDate;
        }

        public void setPaymentMethodId(String paymentMethodId) {

            this.paymentMethodId = paymentMethodId;
        }

        public void setRegionCode(String regionCode) {

            this.regionCode = regionCode;
        }

        public void setTakeAway(boolean takeAway) {

            isTakeAway = takeAway;
        }

        public String getPaymentMethodId() {

            return paymentMethodId;
        }

        public boolean isCampus() {

            return isCampus;
        }

        public boolean isTakeAway() {

            return isTakeAway;
        }

        public String getRegionCode() {

            return regionCode;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public boolean isCheckoutStep() {
            return isCheckoutStep;
        }

    }

    /**
     * Fluent builder: each setter returns this, so calls can be chained, and create() can be
     * called more than once, each time giving a new, independent request.
     */
    public static class Builder {

        //request fields
        private String paymentMethodId = null;
        /**
         * These are the values used when a setter is never called: false for this flag, isTakeAway
         * and isCheckoutStep, and null for the string fields.
         */
        private boolean isCampus = false;
        private boolean isTakeAway = false;
        private String regionCode = null;
        private String orderDate = null;
        private boolean isCheckoutStep = false;

        //service caller info
        private final BaseRequestData ysRequest;
        private final String basketId;

        /**
         * The basket id and the caller data are the only required inputs, so they are taken here
         * and kept final.
         */
        public Builder(BaseRequestData ysRequest, String basketId) {

            this.basketId = basketId;
            this.ysRequest = ysRequest;
        }

        /**
         * Sent under the key "paymentMethodId".
         */
        public Builder setPaymentMethodId(String paymentMethodId) {

            this.paymentMethodId = paymentMethodId;
            return this;
        }

        public Builder isCampus(boolean isCampus) {

            this.isCampus = isCampus;
            return this;
        }

        public Builder isTakeAway(boolean isTakeAway){

            this.isTakeAway = isTakeAway;
            return this;
        }

        public Builder setRegionCode(String regionCode) {

            this.regionCode = regionCode;
            return this;
        }

        public Builder setOrderDate(String orderDate) {

            this.orderDate = orderDate;
            return this;
        }

        public Builder setCheckoutStep(boolean isCheckoutStep) {
            this.isCheckoutStep = isCheckoutStep;
            return this;
        }

        /**
         * Copies every collected value onto a fresh request. For example, new Builder(data,
         * "b1").isTakeAway(true).create() gives basketId "b1", isTakeAway true, isCampus and
         * isCheckoutStep false, and null for paymentMethodId, regionCode and orderDate.
         */
        public BasketInfoRequest create() {

            // The values are copied rather than shared, and all of them are Strings or booleans,
            // so later Builder calls never change a request that was already created.
            BasketInfoRequest request = new BasketInfoRequest(ysRequest);
            request.basketId = basketId;
            request.isCampus = isCampus;
            request.isTakeAway = isTakeAway;
            request.paymentMethodId = paymentMethodId;
            request.regionCode = regionCode;
            request.orderDate = orderDate;
            request.isCheckoutStep = isCheckoutStep;

            return request;
        }

    }

}
