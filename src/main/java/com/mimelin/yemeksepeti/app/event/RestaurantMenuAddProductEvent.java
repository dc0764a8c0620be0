/*
 * Immutable event carrying the menu Product the user wants added to the basket.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.Product;

public class RestaurantMenuAddProductEvent {

    private final Product product;

    public RestaurantMenuAddProductEvent(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

}
