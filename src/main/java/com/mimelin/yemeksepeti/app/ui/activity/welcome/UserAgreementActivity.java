/*
 * Shows the agreement text passed in by the caller; the screen loads nothing itself.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;

/**
 * Shows the user agreement, given as HTML text under the "user_agreement" extra.
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        TextView agreementText = (TextView) findViewById(R.id.tv_user_agreement);
        // Html.fromHtml turns the markup into styled text, so the tags render as formatting
        // instead of appearing as raw characters.
        agreementText.setText(Html.fromHtml(getIntent().getStringExtra("user_agreement")));
    }
}
