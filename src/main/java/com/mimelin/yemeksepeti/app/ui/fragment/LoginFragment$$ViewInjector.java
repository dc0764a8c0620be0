/*
 * Binds LoginFragment's views through ButterKnife. inject finds the user name and password fields
 * by id, assigns them to the fragment, and wires the forgot-password label and the login button to
 * the fragment's click methods. reset clears the two field references and leaves the click
 * listeners on the views.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class LoginFragment$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.fragment.LoginFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.txt_username,
                "field 'userNameEditText'");
        target.userNameEditText = finder.castView(view, R.id.txt_username,
                "field 'userNameEditText'");

        view = finder.findRequiredView(source, R.id.txt_password,
                "field 'passwordEditText'");
        target.passwordEditText = finder.castView(view, R.id.txt_password,
                "field 'passwordEditText'");

        view = finder.findRequiredView(source, R.id.lbl_forgot_password,
                "method 'onForgotPasswordClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has finished with
        // the current one, so a rapid double tap calls the handler only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onForgotPasswordClicked();
                    }
                });

        // The view variable is reused, and neither the label nor the button is stored on the
        // target; only their listeners refer to the fragment.
        view = finder.findRequiredView(source, R.id.btn_login,
                "method 'onLoginButtonClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onLoginButtonClicked();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.userNameEditText = null;
        target.passwordEditText = null;
    }
}
