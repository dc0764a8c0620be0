/*
 * Response reading a Basket object from "ResultSet"; getBasket returns null when the service sends
 * no result.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Basket;

public class BasketInfoResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private Basket basket;

    public Basket getBasket() {
        return basket;
    }
}
