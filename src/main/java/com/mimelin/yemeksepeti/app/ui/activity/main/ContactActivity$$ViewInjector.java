/*
 * Binds ContactActivity's two layout fields and three click handlers to views found in source, and
 * clears the fields again on reset. Each lookup requires its view to exist, so inject has to run
 * after the layout is set, which ContactActivity does right after setContentView.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class ContactActivity$$ViewInjector<T extends ContactActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the member for that
    // error message.
    view = finder.findRequiredView(source, R.id.items, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.items, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.map_wrapper, "field 'mapWrapper'");
    target.mapWrapper = finder.castView(view, R.id.map_wrapper, "field 'mapWrapper'");
    view = finder.findRequiredView(source, R.id.layout_direction, "method 'directionLayoutAction'");
    // A debouncing listener ignores a tap that follows too quickly on an earlier one, so a double
    // tap runs the action once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.directionLayoutAction();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_call, "method 'callLayoutAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.callLayoutAction();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_contact_us, "method 'contactUsLayoutAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.contactUsLayoutAction();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.itemLayout = null;
    target.mapWrapper = null;
  }
}
