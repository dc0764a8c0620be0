/*
 * Fills a spinner with option names. An option with a null id is first renamed to the choose
 * string resource, which changes the item itself and not just the label shown.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;

public class ProductOptionSpinnerAdapter extends ArrayAdapter<String> {

    public ProductOptionSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void addItem(ProductDetailsOptionItem item) {
        if (item.getId() == null) {
            item.setName(getContext().getString(R.string.choose));
        }
        add(item.getName());
    }
}
