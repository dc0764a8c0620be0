/*
 * Read-only holder for one warning attached to a restaurant: an id, the text to show and a link,
 * each exposed through a getter.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantWarning {

    private String id;

    private String warningText;

    private String warningLink;

    public String getId() {

        return id;
    }

    public String getWarningText() {

        return warningText;
    }

    public String getWarningLink() {

        return warningLink;
    }
}
