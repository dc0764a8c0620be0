/*
 * Asks the order service for the coupons usable with the current basket, wraps each in a
 * CouponListItem and shows them in a single-choice list. The selected flag of each item is kept in
 * step with the basket by markAppliedCoupons, which compares promotion codes with the basket's
 * applied promo code keys. It runs after the reply and after every BasketUpdatedEvent. A tap goes
 * to basketManager, and replacing an applied coupon takes two steps. The applied coupons are
 * removed first, and the new code waits in pendingCouponCode until CouponsRemovedFromBasketEvent
 * confirms the removal.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.CouponsRemovedFromBasketEvent;
import com.mimelin.yemeksepeti.app.model.CouponListItem;
import com.mimelin.yemeksepeti.app.rest.model.Coupon;
import com.mimelin.yemeksepeti.app.rest.model.PromoCode;
import com.mimelin.yemeksepeti.app.rest.request.CouponsRequest;
import com.mimelin.yemeksepeti.app.rest.response.AvailableCouponsForBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.CouponsAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Coupon page of the user's coupons usable with the basket; the ones applied to the basket are
 * checked. Tapping a checked coupon removes it, tapping another one applies it in place of the
 * applied coupons. The hosting activity shows the apply result.
 */
public class CouponsFragment extends BaseFragment {

    /**
     * The adapter holds this same list instance, so it is filled in place and never replaced; a
     * new list would not reach the adapter.
     */
    private final List<CouponListItem> couponListItems = new ArrayList<>();
    /**
     * Null until onCreateView runs, which is why markAppliedCoupons checks it before notifying.
     */
    private CouponsAdapter couponsAdapter;
    /**
     * Coupon to apply once the applied coupons have been removed from the basket.
     */
    private String pendingCouponCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once, in onCreate, so a recreated view reuses the items already
        // loaded, as long as the fragment instance is kept.
        CouponsRequest request = new CouponsRequest(Utils.createBaseRequestData(appDataManager), basketManager.getBasketId());
        serviceManager.getOrderService().getAvailableCouponsForBasket(request, new RestResponseCallback<AvailableCouponsForBasketResponse>(activity) {
            @Override
            public void onSuccess(TypedRootResponse<AvailableCouponsForBasketResponse> rootResponse) {
                super.onSuccess(rootResponse);
                // The page may be gone by the time the reply arrives.
                if (getView() != null) {
                    for (Coupon coupon : rootResponse.getRestResponse().getCoupons()) {
                        couponListItems.add(new CouponListItem(coupon));
                    }
                    // Marks the new rows against the basket and notifies the adapter, which is how
                    // the loaded coupons reach the list.
                    markAppliedCoupons();
                    ((ListView) getView().findViewById(R.id.lv_coupons_fragment)).setEmptyView(getView().findViewById(R.id.tv_coupons_fragment_empty));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupons_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_coupons_fragment_title)).setText(R.string.coupons_page_my_coupons);

        ListView couponsListView = (ListView) view.findViewById(R.id.lv_coupons_fragment);
        // CouponsAdapter keeps the list's checked rows in line with the coupons' selected flags.
        couponsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        couponsAdapter = new CouponsAdapter(couponListItems, bus);
        couponsListView.setAdapter(couponsAdapter);
        couponsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions match couponListItems indexes because the adapter is built
                // straight on that list.
                onCouponClicked(couponListItems.get(position));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are only received between onStart and onStop; a change made while stopped shows
        // on the next BasketUpdatedEvent.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Example: coupon A is applied and B is tapped. B is not selected and the basket has a YS
     * coupon, so B waits while A is removed; onCouponsRemoved then applies B.
     */
    private void onCouponClicked(CouponListItem couponListItem) {
        if (couponListItem.isSelected()) {
            // A checked row means its code is applied, so the tap removes only that code.
            basketManager.removeYsCouponCode(activity, couponListItem.getPromotionCode());
        } else if (basketManager.promoCodesContain(PromoCode.PromoCodeType.YS_COUPON)) {
            pendingCouponCode = couponListItem.getPromotionCode();
            basketManager.removeYsCouponCodes(activity);
        } else {
            // No YS coupon is in the basket, so there is nothing to remove first.
            basketManager.applyCouponCode(activity, couponListItem.getPromotionCode());
        }
        // The tap checked the row in the list; the rows show the basket until the basket changes.
        couponsAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent event) {
        // Marks the rows again after every basket change, so a coupon applied or removed elsewhere
        // is also reflected.
        markAppliedCoupons();
    }

    @Subscribe
    public void onCouponsRemoved(CouponsRemovedFromBasketEvent event) {
        if (event.getExceptionMessage() != null) {
            // A failed removal drops the waiting code, so a later, unrelated removal cannot apply
            // it.
            pendingCouponCode = null;
            BaseActivity.showCentralToast(activity, event.getExceptionMessage(), false);
        } else if (pendingCouponCode != null) {
            // Runs only after a removal that this page started with a waiting code; a removal
            // started elsewhere with nothing waiting leaves the basket alone.
            basketManager.applyCouponCode(activity, pendingCouponCode);
            pendingCouponCode = null;
        }
    }

    private void markAppliedCoupons() {
        // A set gives one lookup per row; two promo codes with the same key collapse into one
        // entry, which does not change the result.
        Set<String> appliedCodes = new HashSet<>();
        for (PromoCode promoCode : basketManager.getAppliedPromoCodes()) {
            appliedCodes.add(promoCode.getPromoCodeKey());
        }
        for (CouponListItem couponListItem : couponListItems) {
            // Each row is set to true or false, never left as it was, so a coupon no longer in the
            // basket loses its check.
            couponListItem.setSelected(appliedCodes.contains(couponListItem.getPromotionCode()));
        }
        if (couponsAdapter != null) {
            couponsAdapter.notifyDataSetChanged();
        }
    }
}
