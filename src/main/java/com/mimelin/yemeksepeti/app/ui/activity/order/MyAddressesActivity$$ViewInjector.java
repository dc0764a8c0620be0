/*
 * Connects MyAddressesActivity's click handlers with ButterKnife: the add-new layout calls
 * onNewAddressClicked, and a tapped list row passes its position to onAddressClicked.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class MyAddressesActivity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.order.MyAddressesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The click listener is debounced, so repeated fast taps start the new-address screen only
    // once.
    view = finder.findRequiredView(source, R.id.lytMyAddressesAddNew, "method 'onNewAddressClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onNewAddressClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.lvMyAddresses, "method 'onAddressClicked'");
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
  }

  /**
   * Nothing is cleared here because no view of this screen is stored in a field by the binder.
   */
  @Override public void reset(T target) {
  }
}
