/*
 * Builds the general-info tab from the restaurant data parsed out of the fragment arguments. Four
 * rows open dialogs; three of them share one layout with a plain list and differ only in title and
 * adapter. The minimum-order row uses a layout with an expandable list, pairing the restaurant's
 * delivery areas with the user's areas from appDataManager. Each adapter is created at tap time
 * from restaurantMainInfo, so every dialog shows the data parsed for the current view.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.PromoCodePaymentMethod;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantFilterMinPriceAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantPaymentMethodsAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantPromotionsAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantWorkingHoursAdapter;

import java.util.Collections;

/**
 * General-info tab of a restaurant detail screen: the restaurant's name, address, delivery time
 * and fee, and rows that open its working hours, promotions, minimum order per area and payment
 * methods in list dialogs.
 */
public class RestaurantDetailGeneralInfoFragment extends RestaurantDetailBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restaurant_detail_general_info, container, false);
        // restaurantMainInfo is filled here, and it must be set before any of the reads below; the
        // parse runs again each time the view is created.
        generateRestaurantInfo();

        ((TextView) view.findViewById(R.id.general_info_name)).setText(restaurantMainInfo.getDisplayName());
        ((TextView) view.findViewById(R.id.general_info_address)).setText(restaurantMainInfo.getAddressText());
        ((TextView) view.findViewById(R.id.general_info_delivery_time)).setText(
                getString(R.string.delivery_time_format, restaurantMainInfo.getDeliveryTime()));
        ((TextView) view.findViewById(R.id.general_info_delivery_fee)).setText(
                getString(R.string.delivery_fee_format, restaurantMainInfo.getDeliveryFee()));

        // Each click builds a new adapter and dialog, so repeated taps never share list state.
        view.findViewById(R.id.general_info_working_hours).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Working hours come straight from the parsed data; this code does no formatting.
                showListDialog(R.string.working_hours,
                        new RestaurantWorkingHoursAdapter(activity, restaurantMainInfo.getWorkingHours()));
            }
        });
        view.findViewById(R.id.general_info_promotions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotions list shows the restaurant's discounts.
                showListDialog(R.string.promotions,
                        new RestaurantPromotionsAdapter(activity, restaurantMainInfo.getDiscounts()));
            }
        });
        view.findViewById(R.id.general_info_payment_methods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No basket coupon limits the methods here, so every method shows as available.
                showListDialog(R.string.payment_methods, new RestaurantPaymentMethodsAdapter(activity,
                        restaurantMainInfo.getPaymentMethods(), Collections.<String, PromoCodePaymentMethod>emptyMap()));
            }
        });
        // The minimum-order row needs an expandable list, so it uses its own dialog method instead
        // of showListDialog.
        view.findViewById(R.id.general_info_min_prices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMinPriceDialog();
            }
        });
        return view;
    }

    /**
     * Shared by three rows: only the header text and the list adapter change between them.
     */
    private void showListDialog(int titleId, ListAdapter adapter) {
        // The content view has no parent yet, so it is inflated with a null root and the dialog
        // gives it its place.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_with_list, null);
        ((TextView) dialogView.findViewById(R.id.tvAlertDialogHeader)).setText(titleId);
        ((ListView) dialogView.findViewById(R.id.lvAlertDialog)).setAdapter(adapter);
        // No buttons are set; the dialog uses AlertDialog's default cancel behaviour, such as the
        // back key.
        new AlertDialog.Builder(activity).setView(dialogView).show();
    }

    /**
     * The minimum-price adapter is expandable, so it gets its own dialog layout with an
     * ExpandableListView.
     */
    private void showMinPriceDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_with_expandable_list, null);
        ((TextView) dialogView.findViewById(R.id.tvAlertDialogHeader)).setText(R.string.minimum_order_prices);
        ((ExpandableListView) dialogView.findViewById(R.id.elvAlertDialog)).setAdapter(
                new RestaurantFilterMinPriceAdapter(activity, restaurantMainInfo.getDeliveryAreas(), appDataManager.getUserAreas()));
        // Shown straight away; the dialog is not kept, so each tap opens a new one.
        new AlertDialog.Builder(activity).setView(dialogView).show();
    }
}
