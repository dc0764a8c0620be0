/*
 * Binds ConfirmOrder2Activity's layout into the activity. inject looks up each required view by id
 * in source, casts five TextViews and one Button into the target's fields, and attaches debouncing
 * click listeners that forward taps to four of the target's methods. reset clears only the six
 * view fields and leaves the listeners on the views.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class ConfirmOrder2Activity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.order.ConfirmOrder2Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every id here must exist in the
   * inflated layout. The quoted description names the field or method that needed the view, which
   * makes that error easy to trace.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvConfirmOrderSendingTime, "field 'sendingTimeTextView'");
    target.sendingTimeTextView = finder.castView(view, R.id.tvConfirmOrderSendingTime, "field 'sendingTimeTextView'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderSendingDay, "field 'sendingDayTextView'");
    target.sendingDayTextView = finder.castView(view, R.id.tvConfirmOrderSendingDay, "field 'sendingDayTextView'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderPaymentTypeSelector, "field 'paymentTypeSelectorTextView'");
    target.paymentTypeSelectorTextView = finder.castView(view, R.id.tvConfirmOrderPaymentTypeSelector, "field 'paymentTypeSelectorTextView'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_2_card_name, "field 'paymentTypeCardNameTextView'");
    target.paymentTypeCardNameTextView = finder.castView(view, R.id.tv_confirm_order_2_card_name, "field 'paymentTypeCardNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_2_card_pan, "field 'paymentTypeCardPanTextView'");
    target.paymentTypeCardPanTextView = finder.castView(view, R.id.tv_confirm_order_2_card_pan, "field 'paymentTypeCardPanTextView'");
    // The confirm button is looked up once and serves two purposes: it fills the
    // confirmOrderButton field and it is the click source for onConfirmOrderButtonClicked.
    view = finder.findRequiredView(source, R.id.btnMyBasketFullConfirm, "field 'confirmOrderButton' and method 'onConfirmOrderButtonClicked'");
    target.confirmOrderButton = finder.castView(view, R.id.btnMyBasketFullConfirm, "field 'confirmOrderButton'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on confirm does not run the checkout path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmOrderButtonClicked();
      }
    });
    // The save-note, notes-selector and payment-selector views are looked up only to attach
    // listeners. The activity keeps no field for any of them.
    view = finder.findRequiredView(source, R.id.btnConfirmOrderSaveNote, "method 'saveUserNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveUserNote();
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirmOrderMyExpressNotesSelector, "method 'fetchUserNotes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fetchUserNotes();
      }
    });
    view = finder.findRequiredView(source, R.id.lytConfirmOrderPaymentTypeSelector, "method 'showPaymentListDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPaymentListDialog();
      }
    });
  }

  /**
   * Only the six injected fields are nulled here. The click listeners set in inject stay attached
   * to their views and still point at the target.
   */
  @Override public void reset(T target) {
    target.sendingTimeTextView = null;
    target.sendingDayTextView = null;
    target.paymentTypeSelectorTextView = null;
    target.paymentTypeCardNameTextView = null;
    target.paymentTypeCardPanTextView = null;
    target.confirmOrderButton = null;
  }
}
