/*
 * Loads the partner campaigns available for the current basket into a list whose adapter shares
 * the same list instance. The adapter's apply buttons post ApplyCouponEvent on the bus. While the
 * page is started, onApplyCoupon turns each event into ApplyForeignCouponCodeParameters for the
 * basket and hands them to basketManager. The page keeps no state about the result; it only sends
 * the request.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.ApplyCouponEvent;
import com.mimelin.yemeksepeti.app.rest.model.ApplyForeignCouponCodeParameters;
import com.mimelin.yemeksepeti.app.rest.model.ForeignCoupon;
import com.mimelin.yemeksepeti.app.rest.request.ForeignCouponsRequest;
import com.mimelin.yemeksepeti.app.rest.response.AvailableForeignCouponsResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.adapter.ForeignCouponsAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon page of the restaurant's partner campaigns. A campaign's apply button sends its promo code,
 * or its mobile number and PIN, to the basket; the hosting activity shows the result.
 */
public class ForeignCouponsFragment extends BaseFragment {

    /**
     * Shared with the adapter, so the reply's campaigns are added in place and the adapter sees
     * them after a notify.
     */
    private final List<ForeignCoupon> foreignCoupons = new ArrayList<>();
    private ForeignCouponsAdapter foreignCouponsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once, in onCreate, before any view exists; the reply is applied only
        // if the view is still there.
        ForeignCouponsRequest request = new ForeignCouponsRequest(Utils.createBaseRequestData(appDataManager), basketManager.getBasketId());
        serviceManager.getOrderService().getAvailableForeignCoupons(request, new RestResponseCallback<AvailableForeignCouponsResponse>(activity) {
            @Override
            public void onSuccess(TypedRootResponse<AvailableForeignCouponsResponse> rootResponse) {
                super.onSuccess(rootResponse);
                // The page may be gone by the time the reply arrives.
                if (getView() != null) {
                    foreignCoupons.addAll(rootResponse.getRestResponse().getForeignCoupons());
                    // The adapter was built in onCreateView on this list, so a notify is enough to
                    // show the added rows.
                    foreignCouponsAdapter.notifyDataSetChanged();
                    ((ListView) getView().findViewById(R.id.lv_coupons_fragment)).setEmptyView(getView().findViewById(R.id.tv_coupons_fragment_empty));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupons_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_coupons_fragment_title)).setText(R.string.coupons_page_campaigns);
        // The adapter gets the bus so its buttons can post ApplyCouponEvent, which this fragment
        // receives.
        foreignCouponsAdapter = new ForeignCouponsAdapter(activity, foreignCoupons, bus);
        ((ListView) view.findViewById(R.id.lv_coupons_fragment)).setAdapter(foreignCouponsAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Apply events reach this page only between onStart and onStop.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void onApplyCoupon(ApplyCouponEvent event) {
        // The basket id is read when the button is pressed, not when the page loaded, so the code
        // goes to the current basket.
        ApplyForeignCouponCodeParameters.Builder builder = new ApplyForeignCouponCodeParameters.Builder(basketManager.getBasketId(), event.getCampaignId());
        // The adapter sends every field; only those of the panel the campaign shows count.
        if (Utils.isEmpty(event.getPromoCode())) {
            // A campaign with an empty promo code is applied by mobile number and PIN.
            builder.mobileNumber(event.getMobileNumber()).pinCode(event.getPinCode());
        } else {
            // When a promo code is present, it alone is sent, and any mobile number or PIN in the
            // event is ignored.
            builder.promoCode(event.getPromoCode());
        }
        // The built parameters go to basketManager, which sends the request.
        basketManager.applyForeignCouponCode(activity, builder.build());
    }
}
