/*
 * Binds LoginRegisterActivity's mPager and mIndicator fields to the views with ids pager and
 * indicator, and sets both back to null on reset; findRequiredView fails, naming the quoted field,
 * when a view is missing.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;
import com.viewpagerindicator.TabPageIndicator;

public class LoginRegisterActivity$$ViewInjector<T extends LoginRegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    // castView converts the found view to the field's declared type.
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void reset(T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
