/*
 * Shows the signed-in user's profile for editing and sends changes through userManager, reporting
 * the outcome from bus events. onCreate binds the views, locks the email field, labels the
 * permission header and rows, and hides them. It then starts two requests: one fills the text
 * fields and checkboxes, the other reveals each permission row the server allows. Save builds a
 * UserData from the fields, shows progress and calls updateUser. The result comes back as a
 * success or failure event, received only while the activity is registered on the bus, between
 * onStart and onStop.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.UserUpdateFailedEvent;
import com.mimelin.yemeksepeti.app.event.UserUpdateSuccessEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserData;
import com.mimelin.yemeksepeti.app.rest.model.UserInfo;
import com.mimelin.yemeksepeti.app.rest.request.CurrentUserInfoRequest;
import com.mimelin.yemeksepeti.app.rest.response.CurrentUserInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.GetEmailOptionsResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.view.CheckableRelativeLayout;
import com.mimelin.yemeksepeti.app.util.Utils;

public class EditUserInfoActivity extends BaseActivity {

    @InjectView(R.id.user_info_email_editText)
    EditText emailEditText;

    @InjectView(R.id.user_info_name_editText)
    EditText nameEditText;

    @InjectView(R.id.user_info_surname_editText)
    EditText surnameEditText;

    @InjectView(R.id.user_info_birth_date_textView)
    TextView birthDateTextView;

    @InjectView(R.id.lyt_user_info_permissions_header)
    ViewGroup permissionsHeaderGroup;

    @InjectView(R.id.lyt_user_info_email_permission)
    CheckableRelativeLayout emailPermissionsGroup;

    @InjectView(R.id.lyt_user_info_sms_permission)
    CheckableRelativeLayout restAppEmailPermissionsGroup;


    @Override
    protected void onStart() {
        super.onStart();
        // Events are delivered only while registered, so an update result posted while the
        // activity is stopped is not received here.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_info);
        ButterKnife.inject(this);
        getSupportActionBar().setTitle(getString(R.string.settings_user_info));

        // The email cannot be edited, but its text is still read back and sent on save.
        emailEditText.setEnabled(false);
        emailEditText.setFocusable(false);

        TextView permissionsHeaderTitle = ButterKnife.findById(permissionsHeaderGroup, R.id.tv_red_header_title);
        permissionsHeaderTitle.setText(getString(R.string.permissions_header_text));

        TextView emailPermissionTitle = ButterKnife.findById(emailPermissionsGroup, R.id.tv_checkable_layout_text);
        emailPermissionTitle.setText(getString(R.string.register_checkbox_1));

        TextView restAppEmailPermissionTitle = ButterKnife.findById(restAppEmailPermissionsGroup, R.id.tv_checkable_layout_text);
        restAppEmailPermissionTitle.setText(getString(R.string.register_checkbox_2));

        // All three stay hidden until the options request reports otherwise; if that request fails
        // they remain hidden.
        permissionsHeaderGroup.setVisibility(View.GONE);
        emailPermissionsGroup.setVisibility(View.GONE);
        restAppEmailPermissionsGroup.setVisibility(View.GONE);

        fetchUserInfo();
        // The two requests touch different properties of the permission rows, checked state versus
        // visibility, so their callbacks can finish in either order.
        fetchEmailOptions();
    }

    private void fetchEmailOptions() {
        serviceManager.getRestaurantAppService().getEmailOptions(appDataManager.getAppId(), userManager.getUserName(), new RestResponseCallback<GetEmailOptionsResponse>(this){
            @Override
            public void onSuccess(TypedRootResponse<GetEmailOptionsResponse> rootResponse) {
                super.onSuccess(rootResponse);

                // Each row has its own flag: the platform's e-mail row, then this app's e-mail row.
                if (rootResponse.getRestResponse().getEmailOptions().isShowYSEmailOption()) {
                    // The shared header is shown whenever at least one of the two rows is shown.
                    permissionsHeaderGroup.setVisibility(View.VISIBLE);
                    emailPermissionsGroup.setVisibility(View.VISIBLE);
                }

                if (rootResponse.getRestResponse().getEmailOptions().isShowRestAppEmailOption()) {
                    permissionsHeaderGroup.setVisibility(View.VISIBLE);
                    restAppEmailPermissionsGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void fetchUserInfo() {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        // The callback only fills fields on success. Failures are left to RestResponseCallback's
        // own handling.
        RestResponseCallback<CurrentUserInfoResponse> currentUserInfoCallback = new RestResponseCallback<CurrentUserInfoResponse>(this) {
            @Override
            public void onSuccess(TypedRootResponse<CurrentUserInfoResponse> rootRestResponse) {
                super.onSuccess(rootRestResponse);
                updateUserInfoFields(rootRestResponse.getRestResponse().getUserInfo());
            }
        };
        serviceManager.getUserService().getCurrentUserInfo(new CurrentUserInfoRequest(ysRequest), currentUserInfoCallback);
    }

    private void updateUserInfoFields(UserInfo userInfo) {
        emailEditText.setText(userInfo.getEmail());
        nameEditText.setText(userInfo.getFirstName());
        surnameEditText.setText(userInfo.getLastName());
        birthDateTextView.setText(userInfo.getBirthDate());
        // The restaurant's e-mail checkbox is driven by isRestAppEmailCommunication. It is written
        // back as the fourth UserData argument on save.
        emailPermissionsGroup.setChecked(userInfo.isEmailCommunication());
        restAppEmailPermissionsGroup.setChecked(userInfo.isRestAppEmailCommunication());
    }

    /**
     * No validation is done, so empty fields are sent as empty strings.
     */
    @OnClick(R.id.user_info_save_button)
    void onSaveButtonClicked() {

        // Argument order is email, first name, last name, restaurant e-mail flag, email flag, then
        // a fixed false. Swapping the two flags would swap which permission the server stores.
        UserData userData = new UserData(
                emailEditText.getText().toString(),
                nameEditText.getText().toString(),
                surnameEditText.getText().toString(),
                restAppEmailPermissionsGroup.isChecked(),
                emailPermissionsGroup.isChecked(),
                false);

        // Progress stays visible until one of the two bus handlers hides it.
        showProgress();
        userManager.updateUser(userData);
    }

    @OnClick(R.id.lyt_user_info_sms_permission)
    void onRestAppEmailPermissionClicked() {
        restAppEmailPermissionsGroup.toggle();
    }

    @OnClick(R.id.lyt_user_info_email_permission)
    void onEmailPermissionClicked() {
        emailPermissionsGroup.toggle();
    }

    @Subscribe
    public void onUserUpdateSuccess(UserUpdateSuccessEvent event) {
        hideProgress();
        onUserUpdateEvent(getString(R.string.edit_user_info_success_text));
        // After the toast, leaves for the parent screen of this task.
        NavUtils.navigateUpFromSameTask(this);
    }

    @Subscribe
    public void onUserUpdateFailed(UserUpdateFailedEvent event) {
        hideProgress();

        // ERROR failures carry a notification, which is shown as a toast; any other failure type
        // gets a generic error dialog.
        if (event.getFailureType() == UserUpdateFailedEvent.FailureType.ERROR) {
            onUserUpdateEvent(event.getNotification());
        } else {
            hideProgress();
            showAlertDialog(getString(R.string.title_error), getString(R.string.exception));
        }
    }
    /**
     * Shared by both outcomes: hides progress and shows the message as a centered toast.
     */
    private void onUserUpdateEvent(String message) {
        hideProgress();
        showCentralToast(this, message, false);
    }
}
