/*
 * Binds the expandable list with id elvBasic from the inflated view to the fragment's
 * elvRestaurantDetailMenus field, and fails if that view is absent.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class RestaurantDetailMenusFragment$$ViewInjector<T extends RestaurantDetailMenusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elvBasic, "field 'elvRestaurantDetailMenus'");
    target.elvRestaurantDetailMenus = finder.castView(view, R.id.elvBasic, "field 'elvRestaurantDetailMenus'");
  }

  /**
   * Clears the bound field so the fragment stops holding the list view after reset.
   */
  @Override public void reset(T target) {
    target.elvRestaurantDetailMenus = null;
  }
}
