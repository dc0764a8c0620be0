/*
 * Holds a promotion code with its description, the payment methods it may be used with and a
 * numeric type that getPromoCodeType maps onto the nested enum. The list getter replaces null with
 * an empty list, and the type getter converts the raw int on every call.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class PromoCode {
    private String promoCodeKey;
    private String promoCodeDescription;
    private List<PromoCodePaymentMethod> availablePaymentMethods;
    /**
     * Stored as an int and converted on read; an absent value stays 0, which maps to FOREIGN.
     */
    private int promoCodeType;

    public String getPromoCodeKey() {
        return promoCodeKey;
    }

    public String getPromoCodeDescription() {
        return promoCodeDescription;
    }

    public List<PromoCodePaymentMethod> getAvailablePaymentMethods() {
        return availablePaymentMethods == null ? Collections.<PromoCodePaymentMethod>emptyList() : availablePaymentMethods;
    }

    public PromoCodeType getPromoCodeType() {
        return PromoCodeType.getTypeFromValue(promoCodeType);
    }

    public enum PromoCodeType {
        FOREIGN(0), YS_COUPON(1);

        private final int value;

        private PromoCodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear match on the int: 1 gives YS_COUPON, while 2 or any other unlisted number gives
         * null.
         */
        public static PromoCodeType getTypeFromValue(int value) {
            for (PromoCodeType promoCodeType : PromoCodeType.values()) {
                if (promoCodeType.getValue() == value) {
                    return promoCodeType;
                }
            }
            return null;
        }
    }

}
