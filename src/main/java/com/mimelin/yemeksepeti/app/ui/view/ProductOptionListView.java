/*
 * Base of the option views that show rows under a label. Subclasses fill itemsLayout in
 * updateItems and send row taps to onItemClick, which records lastPosition before telling the
 * listener. showSubItems then opens a list dialog, and its pick is reported with that stored
 * position. A row tap must therefore come before showSubItems for the pick to name the right row.
 */
package com.mimelin.yemeksepeti.app.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;

import java.util.List;

/**
 * An option shown as rows under a label (types CheckBox and Exclude): keeps the row last tapped,
 * so that a pick among its sub-items, offered in a dialog, is reported with its position.
 */
abstract class ProductOptionListView extends LinearLayout implements ProductOptionView {

    protected final TextView label;
    protected final LinearLayout itemsLayout;
    protected OptionItemClickListener listener;
    /**
     * Starts at 0, so a sub-item pick before any row tap is reported for row 0.
     */
    private int lastPosition;

    ProductOptionListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Adds the layout's children to this view, so the two lookups below must run after it.
        inflate(context, R.layout.view_product_option_list, this);
        label = (TextView) findViewById(R.id.option_label);
        itemsLayout = (LinearLayout) findViewById(R.id.option_items);
    }

    /**
     * Keeps the tapped row and passes the tap on.
     */
    protected void onItemClick(int position) {
        lastPosition = position;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
    }

    @Override
    public void hideItems() {
        itemsLayout.setVisibility(GONE);
    }

    @Override
    public void showItems() {
        itemsLayout.setVisibility(VISIBLE);
    }

    @Override
    public void showSubItems(List<ProductDetailsOptionItem> subItems) {
        // Names keep the list order, so the dialog's index equals the sub-item's index.
        String[] names = new String[subItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subItems.get(i).getName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Reads lastPosition when the pick is made, not when the dialog opened.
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
