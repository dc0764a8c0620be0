package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Chosen product option sent with product details and add-product requests: the option id as key
 * and the chosen item id as value.
 */
public class KeyValuePair extends FastPayPaymentKeyValue {

    /**
     * Sets the inherited fields directly; neither argument is checked for null.
     */
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
