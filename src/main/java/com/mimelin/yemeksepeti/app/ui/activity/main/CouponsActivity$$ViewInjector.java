/*
 * Binds CouponsActivity's viewPager field to the coupons container view, failing if that id is
 * missing, and nulls the field on reset.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class CouponsActivity$$ViewInjector<T extends CouponsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupons_fragment_container, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.coupons_fragment_container, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
