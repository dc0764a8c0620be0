/*
 * Shows the names of a restaurant's discounts, one per row, in the shared text-only row layout,
 * and reads the list passed to the constructor on every call. A row view is reused whenever the
 * list supplies one, and only its text is rebound.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantDiscount;

import java.util.List;

public class RestaurantPromotionsAdapter extends BaseAdapter {
    private final List<RestaurantDiscount> discounts;
    private final Context activityContext;

    public RestaurantPromotionsAdapter(Context activityContext, List<RestaurantDiscount> discounts) {
        this.activityContext = activityContext;
        this.discounts = discounts;
    }

    @Override
    public int getCount() {
        return discounts.size();
    }

    @Override
    public RestaurantDiscount getItem(int position) {
        // Unlike the payment-method adapters, getItem returns the RestaurantDiscount itself rather
        // than its position.
        return discounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Inflating only when no row is offered lets the list recycle rows; the name is set on
        // each call, so a reused row never keeps an old name.
        if(rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activityContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.alert_dialog_listview_text_only_row, parent, false);
        }

        TextView listItemTextView = (TextView) rowView.findViewById(R.id.tvAlertDialogListItem);
        listItemTextView.setText(discounts.get(position).getName());

        return rowView;
    }
}
