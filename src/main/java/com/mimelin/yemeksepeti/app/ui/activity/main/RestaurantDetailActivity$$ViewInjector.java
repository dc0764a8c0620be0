/*
 * Binds the two views of a RestaurantDetailActivity. inject looks up each required view by id in
 * the source, casts it, and stores it on the target's field. reset nulls both fields.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class RestaurantDetailActivity$$ViewInjector<T extends RestaurantDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.restaurant_detail_fragment_container, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.restaurant_detail_fragment_container, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Clearing both fields drops the activity's references to the views.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
