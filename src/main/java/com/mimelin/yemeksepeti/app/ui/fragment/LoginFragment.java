/*
 * Collects a user name and password, hands them to UserManager.login and reacts to the outcome,
 * which arrives as Otto events. It listens on the bus only between onStart and onStop, so results
 * that arrive while the fragment is stopped are not seen here. A non-anonymous success finishes
 * the host with RESULT_OK, and each failure type is shown as a toast.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.LoginFailureEvent;
import com.mimelin.yemeksepeti.app.event.LoginSuccessEvent;
import com.mimelin.yemeksepeti.app.util.Utils;

public class LoginFragment extends BaseFragment {
    @InjectView(R.id.txt_username)
    EditText userNameEditText;

    @InjectView(R.id.txt_password)
    EditText passwordEditText;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @OnClick(R.id.lbl_forgot_password)
    void onForgotPasswordClicked() {
        // Password reset happens in an external browser page rather than inside the app.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reset.example/ResetPassword.aspx"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.btn_login)
    void onLoginButtonClicked() {
        // An empty user name or an empty password gets the same invalid-credentials message as a
        // failed login.
        if (Utils.isEmpty(userNameEditText.getText().toString())) {
            activity.showCentralToast(getString(R.string.username_or_password_invalid), false);
        } else if (Utils.isEmpty(passwordEditText.getText().toString())) {
            activity.showCentralToast(getString(R.string.username_or_password_invalid), false);
        } else {
            String userName = userNameEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            // The progress shown here is hidden by whichever of the success or failure handlers
            // runs.
            activity.showProgress();
            userManager.login(userName, password);
        }
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        activity.hideProgress();
        // An anonymous login only hides the progress and keeps this screen open.
        if (!loginSuccessEvent.isAnonymous()) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }

    @Subscribe
    public void onLoginFailure(LoginFailureEvent loginFailureEvent) {
        activity.hideProgress();
        // A failure type not listed here only hides the progress.
        switch (loginFailureEvent.getFailureType()) {
            case USER_NOT_FOUND:
                activity.showCentralToast(getString(R.string.username_or_password_invalid), false);
                break;
            case ERROR:
                activity.showCentralToast(loginFailureEvent.getErrorMessage(), false);
                break;
            case EXCEPTION:
                Utils.onDataExceptionToast(activity, getString(R.string.login_exception));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The bus was already unregistered in onStop, so clearing it here only drops the
        // reference.
        bus = null;
        super.onDestroy();
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
