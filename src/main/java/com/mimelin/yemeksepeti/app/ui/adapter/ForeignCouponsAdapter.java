/*
 * Shows one card per ForeignCoupon, where the user types the codes a campaign asks for. Each card
 * has three field containers that use the same inner ids for a label and an edit text, so every
 * lookup is scoped to one container. A coupon shows either the single promo code field or the
 * first and second fields. getView fills in the labels, hints and input types for the panel it
 * shows and wires the apply button; a click reads the typed values and posts an ApplyCouponEvent
 * on the bus given to the constructor.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.ApplyCouponEvent;
import com.mimelin.yemeksepeti.app.rest.model.ForeignCoupon;

import java.util.List;

public class ForeignCouponsAdapter extends BaseAdapter {

    /**
     * The context is used to inflate rows and to resolve the hint format string on every bind, so
     * it must stay usable for as long as rows are bound.
     */
    public ForeignCouponsAdapter(Context activityContext, List<ForeignCoupon> foreignCouponList, Bus bus) {
        this.activityContext = activityContext;
        this.foreignCouponList = foreignCouponList;
        this.bus = bus;
    }

    @Override
    public int getCount() {
        return foreignCouponList.size();
    }

    @Override
    public ForeignCoupon getItem(int i) {
        return foreignCouponList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(final int position, View rawView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (rawView == null) {
            LayoutInflater inflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rawView = inflater.inflate(R.layout.foreign_coupon_item, parent, false);
            viewHolder = new ViewHolder(rawView);
            rawView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rawView.getTag();
        }
        final ForeignCoupon foreignCoupon = foreignCouponList.get(position);
        // A recycled row that showed another campaign drops the text typed there.
        if (viewHolder.foreignCoupon != foreignCoupon) {
            // All three edit texts are cleared, not only the visible ones, because the next coupon
            // may show the other panel.
            for (View container : new View[]{viewHolder.firstFieldContainer, viewHolder.secondFieldContainer, viewHolder.promoCodeFieldContainer}) {
                ButterKnife.<EditText>findById(container, R.id.et_foreign_coupon_item_editable).setText("");
            }
            viewHolder.foreignCoupon = foreignCoupon;
        }

        // GONE takes the unused containers out of the layout; their edit texts keep any typed text
        // until the row switches to another campaign.
        if (foreignCoupon.isShowPromoCodePanel()) {
            // Set promo panel
            viewHolder.promoCodeFieldContainer.setVisibility(View.VISIBLE);
            viewHolder.firstFieldContainer.setVisibility(View.GONE);
            viewHolder.secondFieldContainer.setVisibility(View.GONE);

            TextView promoCodeHeader = ButterKnife.findById(viewHolder.promoCodeFieldContainer, R.id.tv_foreign_coupon_item_label);
            promoCodeHeader.setText(foreignCoupon.getPromoCodeHeader());
            EditText promoCodeET = ButterKnife.findById(viewHolder.promoCodeFieldContainer, R.id.et_foreign_coupon_item_editable);
            // The hint is the generic format string filled with the label just set. For example, a
            // header of PIN puts PIN into the format's placeholder.
            promoCodeET.setHint(String.format(activityContext.getString(R.string.foreign_code_generic_hint), promoCodeHeader.getText()));
        } else {
            // Set mobile/auth panel
            viewHolder.promoCodeFieldContainer.setVisibility(View.GONE);
            viewHolder.firstFieldContainer.setVisibility(View.VISIBLE);
            viewHolder.secondFieldContainer.setVisibility(View.VISIBLE);

            TextView firstHeader = ButterKnife.findById(viewHolder.firstFieldContainer, R.id.tv_foreign_coupon_item_label);
            firstHeader.setText(foreignCoupon.getFirstFieldHeader());
            EditText firstEditText = ButterKnife.findById(viewHolder.firstFieldContainer, R.id.et_foreign_coupon_item_editable);
            firstEditText.setHint(String.format(activityContext.getString(R.string.foreign_code_generic_hint), firstHeader.getText()));
            //Check if the first field should be number only
            if (foreignCoupon.isFirstFieldIsOnlyNumber()) {
                // The input type is set in both branches because a recycled row may still carry
                // the number-only type from a previous coupon.
                firstEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                firstEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            TextView secondHeader = ButterKnife.findById(viewHolder.secondFieldContainer, R.id.tv_foreign_coupon_item_label);
            secondHeader.setText(foreignCoupon.getSecondFieldHeader());
            EditText secondEditText = ButterKnife.findById(viewHolder.secondFieldContainer, R.id.et_foreign_coupon_item_editable);
            secondEditText.setHint(String.format(activityContext.getString(R.string.foreign_code_generic_hint), secondHeader.getText()));
            //Check if the second field should be number only
            if (foreignCoupon.isSecondFieldIsOnlyNumber()) {
                secondEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                secondEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            }

        viewHolder.couponDetailText.setText(foreignCoupon.getShortDescription());
        viewHolder.headerText.setText(foreignCoupon.getCampaignName());

        // A new listener is set on every bind, so a click acts on the coupon the row shows now,
        // not the one the recycled view first held.
        viewHolder.applyCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApplyButtonClicked(viewHolder, foreignCoupon);
            }
        });
        return rawView;
    }

    /**
     * Reads all three edit texts whatever panel is visible and sends them with the campaign id;
     * the hidden panel's text is sent too.
     */
    private void onApplyButtonClicked(final ViewHolder holder, final ForeignCoupon foreignCoupon) {
        EditText firstEditText = ButterKnife.findById(holder.firstFieldContainer, R.id.et_foreign_coupon_item_editable);
        EditText promoCodeET = ButterKnife.findById(holder.promoCodeFieldContainer, R.id.et_foreign_coupon_item_editable);
        EditText secondEditText = ButterKnife.findById(holder.secondFieldContainer, R.id.et_foreign_coupon_item_editable);

        // The order is campaign id, first field, second field, then promo code; the last three are
        // all strings, so swapping two of them would still compile but send the values in the
        // wrong slots.
        bus.post(new ApplyCouponEvent(foreignCoupon.getCampaignId(), firstEditText.getText().toString(), secondEditText.getText().toString(),
                promoCodeET.getText().toString()));
    }

    /**
     * The adapter only posts ApplyCouponEvent to this bus; handling the event is left to whatever
     * subscribes.
     */
    private final Bus bus;

    private final List<ForeignCoupon> foreignCouponList;

    private final Context activityContext;

    static class ViewHolder {

        public ViewHolder(View rawView) {
            ButterKnife.inject(this, rawView);
        }

        @InjectView(R.id.lyt_foreign_coupon_item_mobile_number)
        View firstFieldContainer;

        @InjectView(R.id.lyt_foreign_coupon_item_pin_code_header)
        View secondFieldContainer;

        @InjectView(R.id.lyt_foreign_coupon_item_promo_code_header)
        View promoCodeFieldContainer;

        @InjectView(R.id.tv_foreign_coupon_item_detailed_description)
        TextView couponDetailText;

        @InjectView(R.id.tv_red_header_title)
        TextView headerText;

        @InjectView(R.id.b_foreign_coupon_item_apply)
        Button applyCouponButton;

        /** The campaign the row shows now. */
        ForeignCoupon foreignCoupon;
    }
}
