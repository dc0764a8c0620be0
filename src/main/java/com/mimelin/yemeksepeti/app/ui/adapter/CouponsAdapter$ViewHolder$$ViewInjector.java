/*
 * Binds a coupon row's three text views and its checkable box to the fields of
 * CouponsAdapter.ViewHolder by resource id. Each lookup is required and is cast to the field's
 * type, so a missing or mismatched view makes injection fail. reset clears all four fields to
 * null.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.view.CheckableLayoutCheckBox;

public class CouponsAdapter$ViewHolder$$ViewInjector<T extends CouponsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_item_name, "field 'couponName'");
    target.couponName = finder.castView(view, R.id.tv_coupon_item_name, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_code, "field 'couponCode'");
    target.couponCode = finder.castView(view, R.id.tv_coupon_item_code, "field 'couponCode'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_detail, "field 'couponDetail'");
    target.couponDetail = finder.castView(view, R.id.tv_coupon_item_detail, "field 'couponDetail'");
    view = finder.findRequiredView(source, R.id.cb_coupon_item, "field 'couponCheckBox'");
    // The cast target is the field's declared CheckableLayoutCheckBox type, so the view under
    // cb_coupon_item must be that class.
    target.couponCheckBox = finder.castView(view, R.id.cb_coupon_item, "field 'couponCheckBox'");
  }

  @Override public void reset(T target) {
    target.couponName = null;
    target.couponCode = null;
    target.couponDetail = null;
    target.couponCheckBox = null;
  }
}
