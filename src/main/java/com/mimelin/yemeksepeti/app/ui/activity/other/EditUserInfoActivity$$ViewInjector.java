/*
 * Binds EditUserInfoActivity's views and click handlers. inject looks up each required view by id,
 * fails if one is missing, and casts it into its field. It then attaches debounced click listeners
 * that call the activity's handlers for the two permission rows and the save button. The save
 * button is looked up only to hook its click and is never stored in a field. reset nulls the seven
 * bound fields and leaves the listeners on the views.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.view.CheckableRelativeLayout;

public class EditUserInfoActivity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.other.EditUserInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are looked up in a fixed sequence, and each findRequiredView failure names the quoted
   * field or method, so the first missing id stops every binding after it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info_email_editText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.user_info_email_editText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.user_info_name_editText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.user_info_name_editText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.user_info_surname_editText, "field 'surnameEditText'");
    target.surnameEditText = finder.castView(view, R.id.user_info_surname_editText, "field 'surnameEditText'");
    view = finder.findRequiredView(source, R.id.user_info_birth_date_textView, "field 'birthDateTextView'");
    target.birthDateTextView = finder.castView(view, R.id.user_info_birth_date_textView, "field 'birthDateTextView'");
    view = finder.findRequiredView(source, R.id.lyt_user_info_permissions_header, "field 'permissionsHeaderGroup'");
    target.permissionsHeaderGroup = finder.castView(view, R.id.lyt_user_info_permissions_header, "field 'permissionsHeaderGroup'");
    // The email permission row is both a bound field and a click target. Its debounced listener
    // drops repeat taps that arrive before the first one is handled, so a fast double tap toggles
    // once.
    view = finder.findRequiredView(source, R.id.lyt_user_info_email_permission, "field 'emailPermissionsGroup' and method 'onEmailPermissionClicked'");
    target.emailPermissionsGroup = finder.castView(view, R.id.lyt_user_info_email_permission, "field 'emailPermissionsGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onEmailPermissionClicked();
        }
      });
    // Like the email row, the restaurant's e-mail row is both the bound field and the toggle click
    // target.
    view = finder.findRequiredView(source, R.id.lyt_user_info_sms_permission, "field 'restAppEmailPermissionsGroup' and method 'onRestAppEmailPermissionClicked'");
    target.restAppEmailPermissionsGroup = finder.castView(view, R.id.lyt_user_info_sms_permission, "field 'restAppEmailPermissionsGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onRestAppEmailPermissionClicked();
        }
      });
    // Only the click is hooked here, so reset has nothing to clear for the save button.
    view = finder.findRequiredView(source, R.id.user_info_save_button, "method 'onSaveButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onSaveButtonClicked();
        }
      });
  }

  /**
   * Clears only the fields; click listeners attached in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.emailEditText = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.birthDateTextView = null;
    target.permissionsHeaderGroup = null;
    target.emailPermissionsGroup = null;
    target.restAppEmailPermissionsGroup = null;
  }
}
