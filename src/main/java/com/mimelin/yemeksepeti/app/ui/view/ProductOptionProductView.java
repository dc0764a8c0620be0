package com.mimelin.yemeksepeti.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionSpinnerAdapter;

import java.util.List;

/**
 * Shows a single-choice option (types Product and Select) as a spinner. Only a pick by the user is
 * reported: selections the view makes itself are not, or each re-fetch would report again.
 */
public class ProductOptionProductView extends LinearLayout implements ProductOptionView {

    private final TextView label;
    private final Spinner spinner;
    private ProductOptionSpinnerAdapter adapter;
    private OptionItemClickListener listener;
    /**
     * The index the spinner shows; a selection event for this index is not a user pick.
     */
    private int shownPosition;

    public ProductOptionProductView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_product_option_product, this);
        label = (TextView) findViewById(R.id.option_label);
        spinner = (Spinner) findViewById(R.id.option_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != shownPosition) {
                    shownPosition = position;
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setItemsAdapter(ProductOptionSpinnerAdapter adapter) {
        this.adapter = adapter;
        spinner.setAdapter(adapter);
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
    }

    @Override
    public void updateItems(List<ProductDetailsOptionItem> items) {
        adapter.clear();
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            adapter.addItem(items.get(i));
            if (items.get(i).isSelected()) {
                selected = i;
            }
        }
        shownPosition = selected;
        spinner.setSelection(selected, false);
    }

    @Override
    public void hideItems() {
        spinner.setVisibility(GONE);
    }

    @Override
    public void showItems() {
        spinner.setVisibility(VISIBLE);
    }

    /**
     * A single-choice option selects its item directly and never asks for sub-items.
     */
    @Override
    public void showSubItems(List<ProductDetailsOptionItem> subItems) {
    }

    @Override
    public void setItemClickListener(OptionItemClickListener listener) {
        this.listener = listener;
    }
}
