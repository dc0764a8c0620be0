/*
 * Draws each payment method with an online-payment row layout while reusing the parent's list,
 * activity and available-method map. Only getView differs. It looks up a different TextView but
 * applies the same rule: a method is grayed out when the available map is non-empty and lacks its
 * id, and shown in black otherwise. Count, items and ids all come from the parent.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.PaymentMethod;
import com.mimelin.yemeksepeti.app.rest.model.PromoCodePaymentMethod;

import java.util.List;
import java.util.Map;

public class RestaurantOnlinePaymentMethodsAdapter extends RestaurantPaymentMethodsAdapter  {

    public RestaurantOnlinePaymentMethodsAdapter(Activity activityContext, List<PaymentMethod> paymentMethods,
                                                 Map<String, PromoCodePaymentMethod> availablePaymentMethods) {
        super(activityContext, paymentMethods, availablePaymentMethods);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if(rowView == null) {
            LayoutInflater inflater = (LayoutInflater)activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.alert_dialog_payment_online_item_row, parent, false);
        }

        TextView listItemTextView = (TextView)rowView.findViewById(R.id.tv_onlinePaymentItemType);
        PaymentMethod paymentMethod = paymentMethods.get(position);

        // Same precondition as the parent: the map must not be null. An empty map leaves every row
        // black, and the color is set in both branches so recycled rows don't keep the last one.
        if (!availablePaymentMethods.isEmpty() && !availablePaymentMethods.containsKey(paymentMethod.getPaymentMethodId())) {
            listItemTextView.setTextColor(activity.getResources().getColor(R.color.gray_disabled_text));
        } else {
            listItemTextView.setTextColor(activity.getResources().getColor(R.color.black));
        }

        listItemTextView.setText(paymentMethods.get(position).getPaymentMethodName());

        return rowView;
    }
}
