/*
 * Collects a name, subject and message and submits them as a feedback email request, closing the
 * screen when the server reports success.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.request.SendFeedbackEmailRequest;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.SendFeedbackEmailResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

public class ContactUsActivity extends BaseActivity {

    @InjectView(R.id.username)
    EditText username;
    @InjectView(R.id.title)
    EditText title;
    @InjectView(R.id.message)
    EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.inject(this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.send)
    void send() {
        // The message must have at least five characters after trimming: "  hi  " trims to length
        // 2 and shows the alert, while "hello" passes. Name and title are not checked.
        if (message.getText().toString().trim().length() < 5) {
            showAlertDialog(getString(R.string.warning), getString(R.string.contact_us_error_2));
        } else {
            BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
            // Values are sent as typed, untrimmed, together with the base request data and the
            // category name.
            SendFeedbackEmailRequest request = new SendFeedbackEmailRequest(ysRequest, appDataManager.getCategoryName(), username.getText().toString(), title.getText().toString(), message.getText().toString());
            serviceManager.getRestaurantAppService().sendFeedbackEmail(request, new RestResponseCallback<SendFeedbackEmailResponse>(ContactUsActivity.this) {
                @Override
                public void onSuccess(TypedRootResponse<SendFeedbackEmailResponse> rootResponse) {
                    super.onSuccess(rootResponse);
                    // The form is left only here, after a successful send.
                    ContactUsActivity.this.onBackPressed();
                }
            });
        }

    }

}
