/*
 * Binds NewAddressActivity's views to its fields, wires two buttons to its handlers, and clears
 * the fields again on reset. inject looks each view up by id in source through the finder, casts
 * it to the field's type and stores it on target. reset nulls the same thirteen fields that inject
 * assigns.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

/**
 * T is bounded to NewAddressActivity, so the assignments and handler calls below can reach its
 * package-private fields and methods directly.
 */
public class NewAddressActivity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.order.NewAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object whose view hierarchy is searched, and finder decides how to search it.
   * Every lookup here is required, so a layout that lacks any of these ids makes injection fail.
   * The failure message is the quoted description naming the field or method.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddNewAddressType, "field 'tvAddNewAddressType'");
    target.tvAddNewAddressType = finder.castView(view, R.id.tvAddNewAddressType, "field 'tvAddNewAddressType'");
    view = finder.findRequiredView(source, R.id.etAddNewAddressTitle, "field 'etAddNewAddressTitle'");
    target.etAddNewAddressTitle = finder.castView(view, R.id.etAddNewAddressTitle, "field 'etAddNewAddressTitle'");
    view = finder.findRequiredView(source, R.id.etAddNewName, "field 'etAddNewName'");
    target.etAddNewName = finder.castView(view, R.id.etAddNewName, "field 'etAddNewName'");
    view = finder.findRequiredView(source, R.id.etAddNewSurname, "field 'etAddNewSurname'");
    target.etAddNewSurname = finder.castView(view, R.id.etAddNewSurname, "field 'etAddNewSurname'");
    view = finder.findRequiredView(source, R.id.etAddNewEmail, "field 'etAddNewEmail'");
    target.etAddNewEmail = finder.castView(view, R.id.etAddNewEmail, "field 'etAddNewEmail'");
    view = finder.findRequiredView(source, R.id.etAddNewPhone1, "field 'etAddNewPhone1'");
    target.etAddNewPhone1 = finder.castView(view, R.id.etAddNewPhone1, "field 'etAddNewPhone1'");
    view = finder.findRequiredView(source, R.id.etAddNewPhone2, "field 'etAddNewPhone2'");
    target.etAddNewPhone2 = finder.castView(view, R.id.etAddNewPhone2, "field 'etAddNewPhone2'");
    view = finder.findRequiredView(source, R.id.tvAddNewAddressArea, "field 'tvAddNewAddressArea'");
    target.tvAddNewAddressArea = finder.castView(view, R.id.tvAddNewAddressArea, "field 'tvAddNewAddressArea'");
    view = finder.findRequiredView(source, R.id.etAddNewAddress, "field 'etAddNewAddress'");
    target.etAddNewAddress = finder.castView(view, R.id.etAddNewAddress, "field 'etAddNewAddress'");
    view = finder.findRequiredView(source, R.id.etAddNewAddresDesc, "field 'etAddNewAddressDesc'");
    target.etAddNewAddressDesc = finder.castView(view, R.id.etAddNewAddresDesc, "field 'etAddNewAddressDesc'");
    view = finder.findRequiredView(source, R.id.etAddNewAddresCompany, "field 'etAddNewAddressCompany'");
    target.etAddNewAddressCompany = finder.castView(view, R.id.etAddNewAddresCompany, "field 'etAddNewAddressCompany'");
    // This view is both stored in a field and used as a click target, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.btnDeleteAddress, "field 'btnDeleteAddress' and method 'onDeleteAddress'");
    target.btnDeleteAddress = finder.castView(view, R.id.btnDeleteAddress, "field 'btnDeleteAddress'");
    // The listener is attached to the looked-up view itself. ButterKnife's
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // dispatched, so a rapid double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // The activity hides this button unless it is editing an existing address, so in
          // practice this call only happens in edit mode.
          target.onDeleteAddress(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tvAddNewAddressAreaSelector, "field 'tvAddNewAddressAreaSelector'");
    target.tvAddNewAddressAreaSelector = finder.castView(view, R.id.tvAddNewAddressAreaSelector, "field 'tvAddNewAddressAreaSelector'");
    // The save button has no field on target, only a handler. It is looked up but never stored,
    // which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAddNewSave, "method 'onSaveButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onSaveButtonClicked(
          );
        }
      });
  }

  /**
   * Nulls every stored view reference so the target no longer holds the views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.tvAddNewAddressType = null;
    target.etAddNewAddressTitle = null;
    target.etAddNewName = null;
    target.etAddNewSurname = null;
    target.etAddNewEmail = null;
    target.etAddNewPhone1 = null;
    target.etAddNewPhone2 = null;
    target.tvAddNewAddressArea = null;
    target.etAddNewAddress = null;
    target.etAddNewAddressDesc = null;
    target.etAddNewAddressCompany = null;
    target.btnDeleteAddress = null;
    target.tvAddNewAddressAreaSelector = null;
  }
}
