/*
 * Binds ContactUsActivity's three text fields and the send button handler to views in source, and
 * nulls the fields on reset. Each lookup fails if its id is missing from the layout, so inject has
 * to follow setContentView.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class ContactUsActivity$$ViewInjector<T extends ContactUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.send, "method 'send'");
    // The debounced listener keeps a quick double tap from calling send twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.send();
        }
      });
  }

  /**
   * The send listener is left in place; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.username = null;
    target.title = null;
    target.message = null;
  }
}
