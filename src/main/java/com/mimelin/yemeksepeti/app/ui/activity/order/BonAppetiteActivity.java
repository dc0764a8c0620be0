/*
 * Shows the details of a placed order in one of two modes, chosen by the isOrderHistory extra. In
 * history mode the order arrives as JSON in the intent and the button may repeat it. Otherwise the
 * order is fetched by tracking number, and the button restarts the app at the splash screen. In
 * both modes onOrderDetailSuccess fills the labels and basket rows and computes a list-price total
 * to decide whether to strike through a pre-discount amount. It then requests the delivery address
 * to fill the customer fields. A BasketUpdatedEvent, such as one after a repeat order, closes the
 * activity with a dialog.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.LineItem;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetail;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.rest.request.OrderDetailRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressByIdRequest;
import com.mimelin.yemeksepeti.app.rest.response.OrderDetailResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressByIdResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.SplashScreenActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.text.NumberFormat;

public class BonAppetiteActivity extends BaseActivity {
    @InjectView(R.id.btnMyBasketFullConfirm) Button confirmButton;
    /**
     * Kept as a field because the address request is sent later, from onOrderDetailSuccess.
     */
    private UserService userService;
    /**
     * Set in either mode before onOrderDetailSuccess runs, and read again by the repeat-order
     * path.
     */
    private OrderDetail orderDetail;
    /**
     * Read from the intent once in onCreate, then checked in onResume, onOrderDetailSuccess and
     * the button handler.
     */
    private boolean isOrderHistory;
    /**
     * Built once in onCreate and reused for both the order detail request and the address request.
     */
    private BaseRequestData ysRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bon_appetit_activity);
        ButterKnife.inject(this);

        OrderService orderService = serviceManager.getOrderService();
        userService = serviceManager.getUserService();
        // Initial label only; onResume sets the label again according to the mode.
        confirmButton.setText(getString(R.string.bon_appetite_continue));

        isOrderHistory = getIntent().getBooleanExtra("isOrderHistory", false);
        if (isOrderHistory) {
            getSupportActionBar().setTitle(getString(R.string.bon_appetite));
        }

        ysRequest = Utils.createBaseRequestData(appDataManager);
        if (isOrderHistory) {
            // History mode needs no network call for the order: the extra is parsed with gson and
            // shown at once.
            OrderDetailedHistory orderDetailedHistory = gson.fromJson(getIntent().getStringExtra("orderDetailJson"), OrderDetailedHistory.class);
            orderDetail = orderDetailedHistory.getOrderDetail();
            onOrderDetailSuccess();
        } else {
            String trackingNumber = getIntent().getStringExtra("trackingNumber");
            RestResponseCallback<OrderDetailResponse> orderDetailCallback = new RestResponseCallback<OrderDetailResponse>(this) {
                @Override
                public void onSuccess(TypedRootResponse<OrderDetailResponse> rootResponse) {
                    super.onSuccess(rootResponse);
                    orderDetail = rootResponse.getRestResponse().getOrderDetail();
                    onOrderDetailSuccess();
                }
            };
            // Live mode loads the order by its tracking number and shows it when the response
            // succeeds.
            orderService.getOrderDetail(new OrderDetailRequest(ysRequest, trackingNumber), orderDetailCallback);
        }
    }

    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent basketUpdatedEvent) {
        // A basket update while this screen is subscribed, such as one from repeating the order,
        // ends the activity with a confirmation dialog.
        finishWithDialog(getString(R.string.repeat_order), getString(R.string.my_order_history_added_to_basket_toast));
    }

    /**
     * Fills the customer fields. It runs only when the address request succeeds, so these labels
     * stay unchanged until then.
     */
    private void onUserAddressSuccess(UserAddress userAddress) {
        ((TextView) findViewById(R.id.tvBonAppetitOrderName)).setText(userAddress.getFirstName() + " " + userAddress.getLastName());
        ((TextView) findViewById(R.id.tvBonAppetitOrderPhone)).setText(userAddress.getTelephoneNumber());
        ((TextView) findViewById(R.id.tvBonAppetitOrderAddress)).setText(userAddress.getAddressLine1());
        ((TextView) findViewById(R.id.tvBonAppetitOrderArea)).setText(userAddress.getRegionName());
        ((TextView) findViewById(R.id.tvBonAppetitOrderCity)).setText(userAddress.getCity());
    }

    private void onOrderDetailSuccess() {
        if (isOrderHistory) {
            getSupportActionBar().setTitle(orderDetail.getRestaurantDisplayName());
        }

        ((TextView) findViewById(R.id.tvBonAppetitOrderNoNumber)).setText(orderDetail.getTrackingNumber());
        ((TextView) findViewById(R.id.tvBonAppetitOrderDateNumber)).setText(orderDetail.getOrderDate());
        ((TextView) findViewById(R.id.tvBonAppetitOrderStatusText)).setText("Yeni Sipariş");
        ((TextView) findViewById(R.id.tvBonAppetitOrderPaymentText)).setText(orderDetail.getPaymentMethodName());

        ((TextView) findViewById(R.id.tvBonAppetitDeliveryDateNumber)).setText(orderDetail.getDeliveryDate());
        ((TextView) findViewById(R.id.tvBonAppetitDeliveryTimeNumber)).setText(orderDetail.getDeliveryTime());

        ((TextView) findViewById(R.id.tvBonAppetitRestaurantName)).setText(orderDetail.getRestaurantDisplayName());

        // Each line item inflates a basket row into this container. Rows are appended to whatever
        // the container already holds.
        LinearLayout parent = ((LinearLayout) findViewById(R.id.lytBonApetiteBasketItems));
        double total = 0;
        for (LineItem item : orderDetail.getLineItems()) {
            RelativeLayout child = ((RelativeLayout) getLayoutInflater().inflate(R.layout.my_basket_row, parent, false));
            ((TextView) child.findViewById(R.id.tvMyBasketItemCount)).setText(Integer.toString(item.getQuantity()));
            ((TextView) child.findViewById(R.id.tvMyBasketItemName)).setText(item.getProductDisplayName());
            ((TextView) child.findViewById(R.id.tvMyBasketItemPrice)).setText(item.getExtendedPrice() + " TL");
            ((TextView) child.findViewById(R.id.tvMyBasketItemIngredients)).setText(item.getProductOptionsDescription());
            parent.addView(child);

            // The total sums quantity times list price, with the comma separator turned into a dot
            // for parsing. For example, 2 items at "12,50" add 25.0. A price that cannot be parsed
            // throws NumberFormatException, and the rest of this method is skipped.
            total += item.getQuantity() * Double.parseDouble(item.getListPrice().replace(",","."));
        }

        ((TextView) findViewById(R.id.tvBonApetiteNote)).setText(orderDetail.getNote());

        TextView totalBeforeDiscountTextView = (TextView) findViewById(R.id.tvMyBasketFullAmountBeforeDiscount);
        // Provisional text; both branches below set this label again.
        totalBeforeDiscountTextView.setText(orderDetail.getTotal() + " TL");

        // A list-price total above the subtotal means a discount was applied: strike through the original amount
        if( total > Double.parseDouble(orderDetail.getSubTotal().replace(",",".")) ) {
            // Always two fraction digits. For example, 37.5 becomes "37.50", and then "37,50"
            // after the dot is replaced.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);

            // ORs the strike-through flag into the existing paint flags so the other flags are
            // kept.
            totalBeforeDiscountTextView.setPaintFlags(totalBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) findViewById(R.id.tvMyBasketFullAmount)).setText(orderDetail.getSubTotal() + " TL");
            // The struck label shows the computed list-price total, while the amount label above
            // shows the subtotal.
            totalBeforeDiscountTextView.setText(numberFormat.format(total).replace(".",",") + " TL");
        }else {
            // With no discount, the pre-discount label shows the subtotal in place of the total
            // set earlier.
            totalBeforeDiscountTextView.setText(orderDetail.getSubTotal() + " TL");
        }

        UserAddressByIdRequest userAddressByIdRequest = new UserAddressByIdRequest(ysRequest, orderDetail.getOrderAddressId());
        // Runs last; on success only the customer fields are filled.
        userService.getUserAddressById(userAddressByIdRequest, new RestResponseCallback<UserAddressByIdResponse>(true) {
            @Override
            public void onSuccess(TypedRootResponse<UserAddressByIdResponse> rootResponse) {
                onUserAddressSuccess(rootResponse.getRestResponse().getUserAddress());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume after onCreate, so these labels replace the one set there.
        if (isOrderHistory) {
            // The repeat button is visible only when the intent marks the order repeatable; the
            // extra defaults to false, which hides it.
            if (getIntent().getBooleanExtra("repeatable", false))
            {
                confirmButton.setVisibility(View.VISIBLE);
            }
            else
            {
                confirmButton.setVisibility(View.GONE);
            }
            confirmButton.setText(getString(R.string.bon_appetite_repeat_order));

            // In history mode the thank-you message is hidden.
            findViewById(R.id.tvBonAppetitThankYou).setVisibility(View.GONE);
        } else {
            // Live mode keeps the continue label.
            confirmButton.setText(getString(R.string.bon_appetite_continue));
        }
    }

    @OnClick(R.id.btnMyBasketFullConfirm)
    void onConfirmButtonClicked() {
        // In history mode the button repeats the order.
        if (isOrderHistory) {
            onRepeatOrderButtonClicked();
            return;
        }
        // Otherwise restarts the app from the splash screen in a fresh task, which clears every
        // activity above it.
        Intent loginIntent = new Intent(this, SplashScreenActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    private void onRepeatOrderButtonClicked() {

        // When repeatOrder returns false, the different-restaurant warning is shown. The positive
        // choice calls forceRepeatOrder with the same order group id, and the negative choice only
        // dismisses the dialog.
        if (!basketManager.repeatOrder(this,
                orderDetail.getRestaurantCategoryName(),
                orderDetail.getOrderGroupId())) {
            String warningText = prepareDifferentRestaurantWarningText();

            showAlertDialog(getString(R.string.warning), warningText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            basketManager.forceRepeatOrder(BonAppetiteActivity.this, orderDetail.getOrderGroupId());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    private String prepareDifferentRestaurantWarningText() {
        // The warning joins the general text, then the first fragment, the restaurant name and the
        // second fragment, with single spaces around the name.
        StringBuilder warningBuilder = new StringBuilder();
        warningBuilder.append(getString(R.string.different_restaurant_warning)).
                append(getString(R.string.add_from_different_restaurant_toast1)).append(" ").
                append(orderDetail.getRestaurantDisplayName()).append(" ").
                append(getString(R.string.add_from_different_restaurant_toast2));
        return warningBuilder.toString();
    }
}
