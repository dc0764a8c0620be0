/*
 * Lists payment methods in a plain text row and colors each one by whether it appears in a map of
 * available methods keyed by payment-method id. The list and the activity are fixed at
 * construction, while the map can be swapped through the setter. Nothing here notifies the list
 * after such a swap, so rows already drawn keep their colors until the list redraws. Subclasses
 * reuse the protected fields and override getView for other layouts.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.PaymentMethod;
import com.mimelin.yemeksepeti.app.rest.model.PromoCodePaymentMethod;

import java.util.List;
import java.util.Map;

public class RestaurantPaymentMethodsAdapter extends BaseAdapter {
    protected final List<PaymentMethod> paymentMethods;
    protected final Activity activity;
    /**
     * Not final, so setAvailablePaymentMethods can replace it; getView reads it on each bind and
     * calls isEmpty on it, so it must not be null.
     */
    protected Map<String, PromoCodePaymentMethod> availablePaymentMethods;

    public RestaurantPaymentMethodsAdapter(Activity activityContext, List<PaymentMethod> paymentMethods,
                                           Map<String, PromoCodePaymentMethod> availablePaymentMethods) {
        this.activity = activityContext;
        this.paymentMethods = paymentMethods;
        this.availablePaymentMethods = availablePaymentMethods;
    }

    public Map<String, PromoCodePaymentMethod> getAvailablePaymentMethods() {
        return availablePaymentMethods;
    }

    public void setAvailablePaymentMethods(Map<String, PromoCodePaymentMethod> availablePaymentMethods) {
        this.availablePaymentMethods = availablePaymentMethods;
    }

    @Override
    public int getCount() {
        return paymentMethods.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the PaymentMethod; callers who need the
        // method index paymentMethods directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if(rowView == null) {
            LayoutInflater inflater = (LayoutInflater)activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.alert_dialog_listview_text_only_row, parent, false);
        }

        TextView listItemTextView = (TextView)rowView.findViewById(R.id.tvAlertDialogListItem);
        PaymentMethod paymentMethod = paymentMethods.get(position);

        // An empty map means no restriction, so every row is black; otherwise ids missing from the
        // map turn gray. With a map keyed only by id 3 and methods with ids 1 and 3, the row for 1
        // is gray and the row for 3 is black.
        if (!availablePaymentMethods.isEmpty() && !availablePaymentMethods.containsKey(paymentMethod.getPaymentMethodId())) {
            listItemTextView.setTextColor(activity.getResources().getColor(R.color.gray_disabled_text));
        } else {
            listItemTextView.setTextColor(activity.getResources().getColor(R.color.black));
        }

        listItemTextView.setText(paymentMethods.get(position).getPaymentMethodName());

        return rowView;
    }
}
