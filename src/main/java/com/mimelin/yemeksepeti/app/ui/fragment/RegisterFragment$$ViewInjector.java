/*
 * Wires RegisterFragment's views and click handlers for ButterKnife. inject looks up each view by
 * id in source, stores four of them into the fragment's fields, and attaches click listeners that
 * call the fragment's handler methods. reset later clears those four fields.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class RegisterFragment$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.fragment.RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id used here must exist in the inflated layout; the same view becomes both the field and the
    // click target.
    view = finder.findRequiredView(source, R.id.txt_county, "field 'countyEditText' and method 'onAreaSelectorClicked'");
    target.countyEditText = finder.castView(view, R.id.txt_county, "field 'countyEditText'");
    // DebouncingOnClickListener ignores a click that arrives right after another handled one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
      target.onAreaSelectorClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_1, "field 'emailCommunicationCheckBox'");
    target.emailCommunicationCheckBox = finder.castView(view, R.id.checkbox_1, "field 'emailCommunicationCheckBox'");
    view = finder.findRequiredView(source, R.id.checkbox_2, "field 'restAppEmailCommunicationCheckBox'");
    target.restAppEmailCommunicationCheckBox = finder.castView(view, R.id.checkbox_2, "field 'restAppEmailCommunicationCheckBox'");
    view = finder.findRequiredView(source, R.id.user_agreement_text, "field 'agreementText' and method 'onAgreementSelected'");
    target.agreementText = finder.castView(view, R.id.user_agreement_text, "field 'agreementText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
      target.onAgreementSelected();
      }
    });
    // The register button and the birthday field get only a listener, with no field stored on the
    // target.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onSaveAndContinueClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
      target.onSaveAndContinueClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_birthday, "method 'onAddNewBirthDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
      target.onAddNewBirthDateClicked();
      }
    });
  }

  /**
   * Nulls just the four field references assigned in inject; the click listeners stay attached to
   * the views.
   */
  @Override public void reset(T target) {
    target.countyEditText = null;
    target.emailCommunicationCheckBox = null;
    target.restAppEmailCommunicationCheckBox = null;
    target.agreementText = null;
  }
}
