/*
 * Plain key and value strings, protected so subclasses and same-package code can set them.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastPayPaymentKeyValue {

    protected String key;
    protected String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
