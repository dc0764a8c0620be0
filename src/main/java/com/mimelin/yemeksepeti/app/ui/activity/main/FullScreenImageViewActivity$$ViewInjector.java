/*
 * Binds FullScreenImageViewActivity's page indicator and pager fields to their views, each lookup
 * failing if its id is absent, and clears both on reset. The activity calls inject right after
 * setContentView.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class FullScreenImageViewActivity$$ViewInjector<T extends FullScreenImageViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void reset(T target) {
    target.indicator = null;
    target.pager = null;
  }
}
