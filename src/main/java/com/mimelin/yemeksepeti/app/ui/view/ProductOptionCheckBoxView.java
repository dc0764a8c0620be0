package com.mimelin.yemeksepeti.app.ui.view;

import android.content.Context;
import android.view.View;

import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionCheckBoxAdapter;
import com.mimelin.yemeksepeti.app.ui.model.TwoCheckboxHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a multiple-choice option (type CheckBox) as rows of two check boxes under a label; a tap
 * on the label shows or hides the rows. The rows are built from the adapter each time the items
 * change, since the adapter notifies no observer.
 */
public class ProductOptionCheckBoxView extends ProductOptionListView {

    private ProductOptionCheckBoxAdapter adapter;

    public ProductOptionCheckBoxView(Context context) {
        super(context);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLabelClick();
                }
            }
        });
    }

    /**
     * The adapter reports to this view, which keeps the tapped position and passes the tap on.
     */
    public void setItemsAdapter(ProductOptionCheckBoxAdapter adapter) {
        this.adapter = adapter;
        adapter.setListener(new OptionItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductOptionCheckBoxView.this.onItemClick(position);
            }

            @Override
            public void onSubItemClick(int position, int subPosition) {
            }

            @Override
            public void onLabelClick() {
            }
        });
    }

    /**
     * Pairs the items in order, so row r holds items 2r and 2r+1, the indexes the adapter reports.
     */
    @Override
    public void updateItems(List<ProductDetailsOptionItem> items) {
        List<TwoCheckboxHolder> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            TwoCheckboxHolder row = new TwoCheckboxHolder();
            row.setItem1(items.get(i));
            if (i + 1 < items.size()) {
                row.setItem2(items.get(i + 1));
            }
            rows.add(row);
        }
        adapter.updateItems(rows);
        itemsLayout.removeAllViews();
        for (int r = 0; r < adapter.getCount(); r++) {
            itemsLayout.addView(adapter.getView(r, null, itemsLayout));
        }
    }
}
