/*
 * Shows the shopping basket and lets the user edit it, apply coupons and go on to ordering or to
 * the restaurant. onCreate binds the views and asks basketManager to sync the basket. Each
 * BasketUpdatedEvent from the bus redraws the whole screen through updateView, and the activity
 * listens to the bus only between onStart and onStop. Item edits, removal and clearing show
 * progress and go through basketManager with this activity passed in. Anonymous users are sent to
 * login with request code 2 before entering a coupon or confirming, and a successful login
 * migrates the basket.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.ApplyCouponResultEvent;
import com.mimelin.yemeksepeti.app.event.BasketItemQuantityChangedEvent;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.rest.model.Coupon;
import com.mimelin.yemeksepeti.app.rest.model.PromoCode;
import com.mimelin.yemeksepeti.app.rest.request.BasketInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.CouponsRequest;
import com.mimelin.yemeksepeti.app.rest.response.AvailableCouponsForBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.order.ConfirmOrder1Activity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.MyBasketItemsAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.List;

public class BasketActivity extends BaseActivity {

    /**
     * Also carries the promoted coupon's code as its view tag, which updateCouponHeaderView sets
     * and onCouponHeaderClicked reads.
     */
    @InjectView(R.id.lyt_my_basket_coupon_header_container)
    View couponHeaderContainer;

    /**
     * Visible only when a promo code is applied and joker mode is off.
     */
    @InjectView(R.id.iv_my_basket_coupon_entered_icon)
    ImageView couponAppliedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basket);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.inject(this);
        // refreshBasket shows progress; the views are filled by updateView when a
        // BasketUpdatedEvent is received.
        refreshBasket();
    }

    /**
     * Redraws the screen from basketManager's current state. An empty basket shows only an
     * empty-basket image chosen by culture. Otherwise the basket container is shown and the
     * restaurant name, item list, logo, totals and coupon views are refreshed.
     */
    private void updateView() {
        ImageView myBasketEmptyImageView = (ImageView) findViewById(R.id.ivMyBasketEmpty);
        View myBasketFullContainer = findViewById(R.id.lytMyBasketFull);

        if (basketManager.isBasketEmpty()) {
            if (appDataManager.isDefaultCulture()) {
                myBasketEmptyImageView.setImageResource(R.drawable.bos_sepet);
            } else {
                myBasketEmptyImageView.setImageResource(R.drawable.empty_basket);
            }
            myBasketEmptyImageView.setVisibility(View.VISIBLE);
            myBasketFullContainer.setVisibility(View.GONE);
        } else {
            // The coupon header is hidden on every redraw and shown again only if a coupon fetch
            // finds a promoted coupon, so an old offer does not stay on screen.
            couponHeaderContainer.setVisibility(View.GONE);

            myBasketFullContainer.setVisibility(View.VISIBLE);
            myBasketEmptyImageView.setVisibility(View.GONE);

            TextView tvMyBasketRestaurantName = (TextView) myBasketFullContainer.findViewById(R.id.tvMyBasketRestaurantName);
            tvMyBasketRestaurantName.setText(basketManager.getRestaurantDisplayName());

            setBasketItems();
            prepareRestaurantLogo();
            setPromotionViews();
        }
    }

    /**
     * Sets the coupon icon, decides whether to look for a promoted coupon, then shows the totals.
     * A coupon fetch runs when no promo code is applied, or when the applied codes include no
     * YS_COUPON type; joker mode skips the fetch.
     */
    private void setPromotionViews() {
        if (basketManager.isJokerMode()) {
            couponAppliedImage.setVisibility(View.GONE);
        } else if(basketManager.isPromoCodeApplied()) {
            couponAppliedImage.setVisibility(View.VISIBLE);
            if(!basketManager.promoCodesContain(PromoCode.PromoCodeType.YS_COUPON)) {
                fetchAvailableCoupons();
            }
        } else {
            couponAppliedImage.setVisibility(View.GONE);
            fetchAvailableCoupons();
        }

        String basketActualTotal = basketManager.getListPriceTotal();
        String basketTotal = basketManager.getTotal();

        TextView basketTotalTextView = ButterKnife.findById(this, R.id.tvMyBasketFullAmount);
        TextView basketTotalBeforeDiscountTextView = ButterKnife.findById(this, R.id.tvMyBasketFullAmountBeforeDiscount);

        String orderPriceString = getString(R.string.order_price_formattable);

        // The totals are compared as text: equal strings mean no discount, so only one price is
        // shown.
        if (basketActualTotal.equals(basketTotal)) {
            basketTotalTextView.setText(String.format(orderPriceString, basketTotal));
            basketTotalBeforeDiscountTextView.setVisibility(View.GONE);
        } else {
            basketTotalBeforeDiscountTextView.setVisibility(View.VISIBLE);
            basketTotalBeforeDiscountTextView.setText(String.format(orderPriceString, basketActualTotal));
            // The pre-discount price is struck through by adding the flag to the text's existing
            // paint flags.
            basketTotalBeforeDiscountTextView.setPaintFlags(basketTotalBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            try {
                // Comma decimals are changed to dots for parseDouble, e.g. "12,50" becomes 12.5.
                double basketTotalValue = Double.parseDouble(basketTotal.replace(",", "."));
                double basketActualTotalValue = Double.parseDouble(basketActualTotal.replace(",", "."));

                // Actual minus total equals actual only when the total is zero, e.g. 20.0 - 0.0 ==
                // 20.0, so a fully discounted basket shows a text instead of a zero price.
                if ((basketActualTotalValue - basketTotalValue) == basketActualTotalValue) {
                    basketTotalTextView.setText(getString(R.string.basket_full_discount_text));
                } else {
                    basketTotalTextView.setText(String.format(orderPriceString, basketTotal));
                }

            } catch (NumberFormatException nfe) {
                // If either total cannot be parsed, the main total keeps whatever text it showed
                // before.
                Log.e("BasketActivity", "", nfe);
            }

        }

    }

    /**
     * Asks the order service for coupons that can be used with the current basket id; on success
     * the coupon list goes to onAvailableCouponsSuccess.
     */
    private void fetchAvailableCoupons() {
        CouponsRequest couponsRequest = new CouponsRequest(Utils.createBaseRequestData(appDataManager), basketManager.getBasketId());
        serviceManager.getOrderService().getAvailableCouponsForBasket(couponsRequest, new RestResponseCallback<AvailableCouponsForBasketResponse>(true) {
            @Override
            public void onSuccess(TypedRootResponse<AvailableCouponsForBasketResponse> rootResponse) {
                super.onSuccess(rootResponse);
                List<Coupon> coupons = rootResponse.getRestResponse().getCoupons();
                onAvailableCouponsSuccess(coupons);
            }
        });
    }

    /**
     * Shows the first coupon marked as promoted in the header and stops. If the list is empty or
     * no coupon is promoted, the header stays hidden as updateView left it.
     */
    private void onAvailableCouponsSuccess(List<Coupon> coupons) {
        if(!coupons.isEmpty()) {
            for (Coupon coupon : coupons) {
                if(coupon.isPromoted()) {
                    updateCouponHeaderView(coupon);
                    return;
                }
            }
        }
    }

    private void updateCouponHeaderView(Coupon coupon) {
        ImageView couponLogo = ButterKnife.findById(couponHeaderContainer, R.id.iv_my_basket_coupon_header_logo);
        // The image label is only prefixed with "https:", so a value such as "//host/img.png"
        // becomes a full https URL.
        Picasso.with(this)
                .load("https:"+coupon.getDiscountImageLabel())
                .into(couponLogo);
        TextView couponNameTextView = ButterKnife.findById(couponHeaderContainer, R.id.tv_my_basket_coupon_header_title);
        couponNameTextView.setText(coupon.getCouponDiscountName());
        // The promotion code is kept as the container's tag so that a click on the header can
        // apply it.
        couponHeaderContainer.setTag(coupon.getPromotionCode());
        couponHeaderContainer.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.lyt_my_basket_coupon_header_container)
    void onCouponHeaderClicked() {
        // The tag is only set when a promoted coupon was shown; otherwise the header stays hidden,
        // so a click uses the code from the latest fetch.
        String couponCode = (String) couponHeaderContainer.getTag();
        basketManager.applyCouponCode(this, couponCode);
    }

    /**
     * Reports the result of applyCouponCode as a toast, showing the event's error message on
     * failure.
     */
    @Subscribe
    public void onApplyCouponResult(ApplyCouponResultEvent event) {
        if(event.isSuccess()) {
            showCentralToast(getString(R.string.coupon_applied_to_basket_message), false);
        } else {
            showCentralToast(event.getErrorMessage(), false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events posted while the
        // activity is stopped are not handled here.
        bus.register(this);
    }

    @Override
    public void onStop() {
        bus.unregister(this);
        super.onStop();
    }


    private void prepareRestaurantLogo() {

        String imageUrl = basketManager.getRestaurantImagePath();

        // The progress indicator is hidden only when the logo loads; after an error it stays
        // visible. The null check covers a layout that lacks that view.
        Picasso.with(this).load(imageUrl).into((ImageView) findViewById(R.id.iv_basket_restaurant_logo), new Callback() {
            @Override
            public void onSuccess() {
                View logoProgressView = findViewById(R.id.pb_basket_restaurant_logo);
                if (logoProgressView != null) {
                    logoProgressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
            }
        });

    }

    @OnClick(R.id.lyt_my_basket_footer_coupon_container)
    void onEnterCouponClicked() {
        // Entering a coupon needs a logged-in user; anonymous users are sent to login first.
        if(userManager.isAnonymousUser()) {
            startLogin();
        } else {
            startActivity(CouponsActivity.class);
        }
    }

    @OnClick(R.id.lyt_basket_header_container)
    void navigateToRestaurant() {
        Intent intent = new Intent(this, RestaurantDetailActivity.class);
        intent.putExtra("restaurantDisplayName", basketManager.getRestaurantDisplayName());
        intent.putExtra("restaurantCategoryName", basketManager.getRestaurantCategoryName());
        intent.putExtra("restaurantCatalogName", basketManager.getRestaurantCatalogName());
        startActivity(intent);
    }

    @OnClick(R.id.btnMyBasketFullConfirm)
    void onBasketConfirmClicked() {
        if(userManager.isAnonymousUser()) {
            startLogin();
        } else {
            startActivity(ConfirmOrder1Activity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 comes from startLogin. After a successful login, the basket is moved
        // to the logged-in user. Anonymous users are sent to log in both before they enter a
        // coupon and before they confirm.
        if (resultCode == RESULT_OK && requestCode == 2) {
            basketManager.migrateBasket(this);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void startLogin() {
        startActivityForResult(LoginRegisterActivity.class, 2);
    }

    @OnClick(R.id.tv_home_order_my_basket_footer_clear_basket)
    void onClearBasketButtonClicked() {
        // Clearing needs confirmation: the first listener clears the basket, and the second only
        // closes the dialog.
        showAlertDialog(getString(R.string.clear_basket),
                getString(R.string.clean_basket_alert),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClearBasketConfirmed();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void onClearBasketConfirmed() {
        // Progress is shown before basketManager clears the basket with this activity passed in.
        showProgress();
        basketManager.clearBasket(this);
    }

    private void setBasketItems() {
        ListView lvMyBasket = (ListView) findViewById(R.id.lvMyBasket);
        // A new adapter is built from the current line items on each redraw, so list rows line up
        // with the getLineItems positions that the item actions index.
        MyBasketItemsAdapter adapter = new MyBasketItemsAdapter(this, basketManager.getLineItems());
        lvMyBasket.setAdapter(adapter);
    }

    /**
     * Offers three actions for the tapped item, picked by the dialog row position in the order of
     * the my_basket_longpress_dialog array: 0 opens product detail, 1 asks for a new quantity and
     * 2 removes the item. Any other position does nothing.
     */
    @OnItemClick(R.id.lvMyBasket)
    void onBasketItemClicked(final int listItemPosition) {
        showListDialogSelectable(
                "",
                getResources().getStringArray(R.array.my_basket_longpress_dialog),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                navigateToProductDetail(listItemPosition);
                                break;
                            case 1:
                                showQuantityDialog(listItemPosition);
                                break;
                            case 2:
                                removeProductFromBasket(listItemPosition);
                                break;
                        }
                    }
                });
    }

    /**
     * Shows a quantity entry dialog with the keyboard open. The quantity is not applied here; it
     * is posted on the bus and handled by onBasketItemQuantityChanged.
     */
    public void showQuantityDialog(final int itemIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.update_quantity_dialog, null);
        builder.setTitle("");
        builder.setView(dialogView);
        builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                EditText etQuantity = (EditText) dialogView.findViewById(R.id.etQuantity);
                // Empty text and zeros, such as "0" or "00", are ignored. The field takes digits
                // only, so the rest is parsed later with Integer.parseInt.
                if (!etQuantity.getText().toString().matches("0*"))
                    bus.post(new BasketItemQuantityChangedEvent(itemIndex, etQuantity.getText().toString()));
                // The dialog closes whether or not a quantity was posted.
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard as the dialog appears, so the user can type
        // at once.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Subscribe
    public void onBasketItemQuantityChanged(BasketItemQuantityChangedEvent eventResult) {
        showProgress();
        // The row position from the event is turned into the line item's getIndex value, which is
        // what updateBasket takes, and the quantity text is parsed to an int here.
        basketManager.updateBasket(this, basketManager.getLineItems().get(eventResult.getItemIndex()).getIndex(), Integer.parseInt(eventResult.getQuantity()));
    }

    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent basketUpdatedEvent) {
        updateView();
    }

    private void refreshBasket() {
        showProgress();
        // Starts a sync with a new BasketInfoRequest.Bundle; the result is drawn by
        // onBasketUpdated.
        basketManager.syncBasket(this, new BasketInfoRequest.Bundle());
    }

    private void removeProductFromBasket(final int listItemPosition) {
        showProgress();
        // As with quantity changes, the row position is turned into the line item's own index
        // before removal.
        int removeItemIndex = basketManager.getLineItems().get(listItemPosition).getIndex();
        basketManager.removeProduct(this, removeItemIndex);
    }

    private void navigateToProductDetail(final int listItemPosition) {
        final Intent productDetailIntent = new Intent(this, ProductDetailActivity.class);
        // Product detail gets the product id together with the restaurant category and catalog
        // names and the basket id.
        productDetailIntent.putExtra("productId", basketManager.getLineItems().get(listItemPosition).getProductId());
        productDetailIntent.putExtra("categoryName",basketManager.getRestaurantCategoryName());
        productDetailIntent.putExtra("catalogName", basketManager.getRestaurantCatalogName());
        productDetailIntent.putExtra("basketId", basketManager.getBasketId());
        startActivity(productDetailIntent);
    }
}
