/*
 * One boolean value plus a typeName label; data reads false and typeName null until filled from
 * outside.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastFormFilterCheckBoxComponent {

    private boolean data;
    private String typeName;

    public boolean isData() {
        return data;
    }

    public String getTypeName() {
        return typeName;
    }
}
