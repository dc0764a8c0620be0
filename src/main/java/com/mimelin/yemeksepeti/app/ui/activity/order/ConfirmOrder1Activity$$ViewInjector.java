/*
 * Binds the views of ConfirmOrder1Activity to its members with ButterKnife: the address list is
 * stored in a field, a tap on a list row calls onAddressClicked with that row's position, and a
 * click on the add-address layout calls onAddNewAddressClicked.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class ConfirmOrder1Activity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.order.ConfirmOrder1Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so the screen's layout must
    // contain the address list.
    view = finder.findRequiredView(source, R.id.lvConfirmOrderMyAddresses, "field 'myAddressesListView' and method 'onAddressClicked'");
    target.myAddressesListView = finder.castView(view, R.id.lvConfirmOrderMyAddresses, "field 'myAddressesListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onAddressClicked(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.lytConfirmOrderAddAddress, "method 'onAddNewAddressClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the new-address screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onAddNewAddressClicked();
        }
      });
  }

  @Override public void reset(T target) {
    // Only the list view is held in a field, so it is the only reference to clear; the listeners
    // are left on the views.
    target.myAddressesListView = null;
  }
}
