package com.mimelin.yemeksepeti.app.ui.view;

import android.content.Context;
import android.view.View;

import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionExcludeAdapter;

import java.util.List;

/**
 * Shows an option of ingredients the user can leave out (type Exclude), one row each under a
 * label. A tap on a row reports it; an item with replacements then offers them in a dialog.
 */
public class ProductOptionExcludeView extends ProductOptionListView {

    private ProductOptionExcludeAdapter adapter;

    public ProductOptionExcludeView(Context context) {
        super(context);
    }

    public void setItemsAdapter(ProductOptionExcludeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The rows are built here from the adapter, since no list view listens to it.
     */
    @Override
    public void updateItems(List<ProductDetailsOptionItem> items) {
        adapter.updateItems(items);
        itemsLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(i, null, itemsLayout);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
            itemsLayout.addView(row);
        }
    }
}
