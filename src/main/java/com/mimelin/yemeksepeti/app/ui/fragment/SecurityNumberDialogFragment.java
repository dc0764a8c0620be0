package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.SecurityNumberEnteredEvent;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

/**
 * Asks for the security number (CVV) of a saved card. A valid number is posted on the bus as a
 * SecurityNumberEnteredEvent, so the dialog works from an activity and from a fragment alike.
 */
public class SecurityNumberDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText securityNumberEditText = new EditText(getActivity());
        securityNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        securityNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        securityNumberEditText.setHint(R.string.card_security_number_hint);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.security_number_dialog_title);
        builder.setView(securityNumberEditText);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String securityNumber = securityNumberEditText.getText().toString();
                // An invalid number only shows the error; the payment waits for a new attempt.
                if (Utils.isSecurityNumberValid(securityNumber)) {
                    Application.getApplication(getActivity()).getBus().post(new SecurityNumberEnteredEvent(securityNumber));
                } else {
                    BaseActivity.showCentralToast(getActivity(), getString(R.string.error_message_credit_card_security_number), false);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
