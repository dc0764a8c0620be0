package com.mimelin.yemeksepeti.app.ui.model;

import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;

import lombok.Setter;

/**
 * A class holding two Product detail option items to represent as views in ui
 *
 */
public class TwoCheckboxHolder {

    /**
     * There are no getter annotations here, so the accessors are written out by hand below.
     */
    @Setter
    private ProductDetailsOptionItem item1;
    @Setter
    private ProductDetailsOptionItem item2;

    /**
     * Returns null until set, for example when the last row has an odd item out.
     */
    public ProductDetailsOptionItem getItem1() {
        return item1;
    }

    public ProductDetailsOptionItem getItem2() {
        return item2;
    }
}
