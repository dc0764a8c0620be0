/*
 * Shows an alert dialog built from an AlertDialogSettingsBundle and reports the pressed button
 * over the application's Otto bus instead of through a callback. newInstance copies the settings
 * into the fragment arguments. onAttach takes the bus from the application of the hosting
 * BaseActivity, and onCreateDialog builds the dialog from the arguments. Each button click posts
 * an AlertDialogResultEvent with the tag, the choice and the callback bundle, so a subscriber can
 * tell which dialog answered.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.event.AlertDialogResultEvent;
import com.mimelin.yemeksepeti.app.model.AlertDialogSettingsBundle;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;

public class AlertDialogFragment extends DialogFragment {
    private static final String TITLE_KEY = "title";
    private static final String POSITIVE_TEXT_KEY = "positiveText";
    private static final String NEGATIVE_TEXT_KEY = "negativeText";
    private static final String MESSAGE_KEY = "message";
    private static final String TAG_KEY = "tag";
    private static final String CANCELLABLE_KEY = "isCancellable";
    private static final String CALL_BACK_BUNDLE_KEY = "callBackBundle";

    private BaseActivity activity;
    private Bus bus;

    /**
     * The settings are kept as arguments rather than fields, so a dialog the framework restores
     * after re-creation still has them.
     */
    public static AlertDialogFragment newInstance(AlertDialogSettingsBundle settingsBundle) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, settingsBundle.getTitle());
        args.putString(POSITIVE_TEXT_KEY, settingsBundle.getPositiveKeyText());
        args.putString(NEGATIVE_TEXT_KEY, settingsBundle.getNegativeKeyText());
        args.putString(MESSAGE_KEY, settingsBundle.getMessage());
        args.putString(TAG_KEY, settingsBundle.getTag());
        args.putBoolean(CANCELLABLE_KEY, settingsBundle.isCancellable());
        args.putBundle(CALL_BACK_BUNDLE_KEY, settingsBundle.getCallBackBundle());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is the only check of the host type; a host that is not a BaseActivity fails
            // with a RuntimeException that names the required class.
            this.activity = (BaseActivity) getActivity();
            bus = Application.getApplication(this.activity).getBus();
        } catch (ClassCastException e) {
            throw new RuntimeException("Parent activity should extend " + BaseActivity.class.getName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getArguments().getString(TITLE_KEY));
        builder.setMessage(getArguments().getString(MESSAGE_KEY));

        builder.setPositiveButton(getArguments().getString(POSITIVE_TEXT_KEY), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifySubscriber(true);
            }
        });

        // The negative button is optional: with a null negative text only the positive button is
        // added, so any result posted from such a dialog is true.
        String negativeText = getArguments().getString(NEGATIVE_TEXT_KEY);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notifySubscriber(false);
                }
            });
        }

        // When not cancellable, back and outside touches do nothing, so one of the buttons has to
        // be pressed. The fragment's own flag is set too, since it overrides the dialog's.
        builder.setCancelable(getArguments().getBoolean(CANCELLABLE_KEY));
        setCancelable(getArguments().getBoolean(CANCELLABLE_KEY));
        return builder.create();
    }

    /**
     * The tag and callback bundle are read back from the arguments so subscribers can match the
     * event to its dialog; cancelling by back or an outside touch posts nothing, since only the
     * buttons call this.
     */
    private void notifySubscriber(boolean isPositive) {
        bus.post(new AlertDialogResultEvent(getArguments().getString(TAG_KEY), isPositive, getArguments().getBundle(CALL_BACK_BUNDLE_KEY)));
    }
}
