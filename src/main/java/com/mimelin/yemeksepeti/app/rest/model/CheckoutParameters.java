/*
 * Mutable set of checkout options (address, basket, DVD ids, gift, note, order time, payment
 * method and several flags), with a setter and a getter for each. The fields are protected, so
 * subclasses can read them directly. The copy constructor gives a new object whose dvdIds list is
 * separate from the source's, so editing one copy's list does not affect the other.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.ArrayList;
import java.util.List;

public class CheckoutParameters {

    protected String addressId;

    protected String basketId;

    protected List<String> dvdIds;

    protected String giftId;

    protected boolean isCampus;

    protected boolean isFutureOrder;

    protected boolean isTakeAway;

    protected String note;

    protected String orderDateTime;

    protected String paymentMethodId;

    protected boolean saveGreen;

    protected boolean isCheckoutStep;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setCampus(boolean isCampus) {
        this.isCampus = isCampus;
    }

    public void setCheckoutStep(boolean isCheckoutStep) {
        this.isCheckoutStep = isCheckoutStep;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here.
     */
    public void setDvdIds(List<String> dvdIds) {
        this.dvdIds = dvdIds;
    }

    public void setFutureOrder(boolean isFutureOrder) {
        this.isFutureOrder = isFutureOrder;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setSaveGreen(boolean saveGreen) {
        this.saveGreen = saveGreen;
    }

    public void setTakeAway(boolean isTakeAway) {
        this.isTakeAway = isTakeAway;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBasketId() {
        return basketId;
    }

    /**
     * Returns the stored list itself, which is null on a default-constructed object until
     * setDvdIds is called.
     */
    public List<String> getDvdIds() {
        return dvdIds;
    }

    public String getGiftId() {
        return giftId;
    }

    public boolean isCampus() {
        return isCampus;
    }

    public boolean isFutureOrder() {
        return isFutureOrder;
    }

    public boolean isTakeAway() {
        return isTakeAway;
    }

    public String getNote() {
        return note;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public boolean isSaveGreen() {
        return saveGreen;
    }

    public boolean isCheckoutStep() {
        return isCheckoutStep;
    }

    /**
     * Leaves every field at its Java default: null references and false flags.
     */
    public CheckoutParameters() {
    }

    public CheckoutParameters(CheckoutParameters source) {
        // Every field other than dvdIds is copied by plain assignment.
        this.addressId = source.addressId;
        this.basketId = source.basketId;
        // Always allocates a list, so the copy has an empty list even when the source's dvdIds is
        // null. Copying element by element means the two objects never share the list.
        this.dvdIds = new ArrayList<>();
        if (source.dvdIds != null) {
            for (String dvdId : source.dvdIds) {
                this.dvdIds.add(dvdId);
            }
        }
        this.giftId = source.giftId;
        this.isCampus = source.isCampus;
        this.isFutureOrder = source.isFutureOrder;
        this.isTakeAway = source.isTakeAway;
        this.note = source.note;
        this.orderDateTime = source.orderDateTime;
        this.paymentMethodId = source.paymentMethodId;
        this.saveGreen = source.saveGreen;
        this.isCheckoutStep = source.isCheckoutStep;
    }
}
