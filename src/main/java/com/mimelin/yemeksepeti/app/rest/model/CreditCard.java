/*
 * Read-only holder for a card's image, name and pan strings; each getter returns null until
 * something outside the class fills the field.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class CreditCard {

    private String image;
    private String name;
    private String pan;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPan() {
        return pan;
    }
}
