/*
 * Binds a foreign-coupon row to ForeignCouponsAdapter.ViewHolder by resource id: three field
 * containers, the description and header texts, and the apply button. Every lookup is required, so
 * a layout missing any of these ids fails injection. reset sets all six fields back to null.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class ForeignCouponsAdapter$ViewHolder$$ViewInjector<T extends ForeignCouponsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyt_foreign_coupon_item_mobile_number, "field 'firstFieldContainer'");
    // The three containers stay plain Views with no cast, since the adapter only toggles their
    // visibility and searches inside them for a label and an edit text.
    target.firstFieldContainer = view;
    view = finder.findRequiredView(source, R.id.lyt_foreign_coupon_item_pin_code_header, "field 'secondFieldContainer'");
    target.secondFieldContainer = view;
    view = finder.findRequiredView(source, R.id.lyt_foreign_coupon_item_promo_code_header, "field 'promoCodeFieldContainer'");
    target.promoCodeFieldContainer = view;
    view = finder.findRequiredView(source, R.id.tv_foreign_coupon_item_detailed_description, "field 'couponDetailText'");
    target.couponDetailText = finder.castView(view, R.id.tv_foreign_coupon_item_detailed_description, "field 'couponDetailText'");
    view = finder.findRequiredView(source, R.id.tv_red_header_title, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.tv_red_header_title, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.b_foreign_coupon_item_apply, "field 'applyCouponButton'");
    target.applyCouponButton = finder.castView(view, R.id.b_foreign_coupon_item_apply, "field 'applyCouponButton'");
  }

  @Override public void reset(T target) {
    target.firstFieldContainer = null;
    target.secondFieldContainer = null;
    target.promoCodeFieldContainer = null;
    target.couponDetailText = null;
    target.headerText = null;
    target.applyCouponButton = null;
  }
}
