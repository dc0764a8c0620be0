package com.mimelin.yemeksepeti.app.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionExcludeAdapter;

import java.util.List;

/**
 * Shows an option of ingredients the user can leave out (type Exclude), one row each under a
 * label. A tap on a row reports it; an item with replacements then offers them in a dialog.
 */
public class ProductOptionExcludeView extends LinearLayout implements ProductOptionView {

    private final TextView label;
    private final LinearLayout itemsLayout;
    private ProductOptionExcludeAdapter adapter;
    private OptionItemClickListener listener;
    /**
     * The row last tapped, so a replacement pick is reported with its position.
     */
    private int lastPosition;

    public ProductOptionExcludeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_product_option_list, this);
        label = (TextView) findViewById(R.id.option_label);
        itemsLayout = (LinearLayout) findViewById(R.id.option_items);
    }

    public void setItemsAdapter(ProductOptionExcludeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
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
                    lastPosition = position;
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            itemsLayout.addView(row);
        }
    }

    @Override
    public void hideItems() {
        itemsLayout.setVisibility(GONE);
    }

    @Override
    public void showItems() {
        itemsLayout.setVisibility(VISIBLE);
    }

    /**
     * Index 0 is the placeholder named after the item itself, meaning no replacement.
     */
    @Override
    public void showSubItems(List<ProductDetailsOptionItem> subItems) {
        String[] names = new String[subItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subItems.get(i).getName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSubItemClick(lastPosition, which);
                }
            }
        }).show();
    }

    @Override
    public void setItemClickListener(OptionItemClickListener listener) {
        this.listener = listener;
    }
}
