/*
 * Binds BasketActivity's annotated views and click handlers to views in the given source. inject
 * looks up each required view by id, stores two of them on the target, and attaches listeners that
 * forward clicks to the target's methods. reset later clears those two stored fields, while the
 * listeners stay on their views. Each lookup goes through findRequiredView, so a missing id fails
 * with the quoted field or method description. BasketActivity calls this through
 * ButterKnife.inject right after setContentView.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class BasketActivity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The coupon header is both stored in a field and given a click listener, so one lookup serves
    // both uses, and its description names both for the failure message.
    view = finder.findRequiredView(source, R.id.lyt_my_basket_coupon_header_container, "field 'couponHeaderContainer' and method 'onCouponHeaderClicked'");
    target.couponHeaderContainer = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onCouponHeaderClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onCouponHeaderClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_my_basket_coupon_entered_icon, "field 'couponAppliedImage'");
    // castView turns the View into the field's ImageView type; the id and description are only
    // used to report a type mismatch.
    target.couponAppliedImage = finder.castView(view, R.id.iv_my_basket_coupon_entered_icon, "field 'couponAppliedImage'");
    view = finder.findRequiredView(source, R.id.lyt_my_basket_footer_coupon_container, "method 'onEnterCouponClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onEnterCouponClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_basket_header_container, "method 'navigateToRestaurant'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.navigateToRestaurant();
        }
      });
    view = finder.findRequiredView(source, R.id.btnMyBasketFullConfirm, "method 'onBasketConfirmClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onBasketConfirmClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_order_my_basket_footer_clear_basket, "method 'onClearBasketButtonClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClearBasketButtonClicked();
        }
      });
    // The basket list takes an item listener instead of a click listener and is not debounced;
    // only the row position p2 is passed on, and onBasketItemClicked uses it as an index into the
    // basket line items.
    view = finder.findRequiredView(source, R.id.lvMyBasket, "method 'onBasketItemClicked'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onBasketItemClicked(p2);
        }
      });
  }

  /**
   * Only the two stored fields are nulled so the target stops holding those views; the handlers
   * set in inject remain attached.
   */
  @Override public void reset(T target) {
    target.couponHeaderContainer = null;
    target.couponAppliedImage = null;
  }
}
