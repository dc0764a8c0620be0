/*
 * Binds BonAppetiteActivity's confirm button. inject finds the required view by id, stores it in
 * confirmButton, and attaches a debouncing click listener that calls onConfirmButtonClicked. reset
 * only clears the field and leaves the listener on the view.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class BonAppetiteActivity$$ViewInjector<T extends BonAppetiteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMyBasketFullConfirm, "field 'confirmButton' and method 'onConfirmButtonClicked'");
    target.confirmButton = finder.castView(view, R.id.btnMyBasketFullConfirm, "field 'confirmButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onConfirmButtonClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.confirmButton = null;
  }
}
