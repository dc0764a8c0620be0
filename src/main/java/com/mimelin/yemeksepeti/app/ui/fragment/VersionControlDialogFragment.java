/*
 * Shows a new-version dialog whose behaviour depends on a forceUpdate flag kept in the fragment
 * arguments. In forced mode it offers only the update button and cannot be cancelled. In optional
 * mode, both a decline button and cancelling post VersionControlCancelledEvent on the
 * application-wide bus. The update button appears in both modes; it opens the store's details page
 * and finishes the host activity.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.VersionControlCancelledEvent;

public class VersionControlDialogFragment extends DialogFragment
		implements	DialogInterface.OnCancelListener {

	private final static String ARG_FORCE_UPDATE_KEY = "forceUpdate";

	/**
	 * Keeping the flag in arguments rather than in a field lets it survive the framework
	 * recreating the fragment.
	 */
	public static VersionControlDialogFragment newInstance(
			boolean forceUpdate) {
		VersionControlDialogFragment versionControlDialogFragment = new VersionControlDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putBoolean(ARG_FORCE_UPDATE_KEY, forceUpdate);
		versionControlDialogFragment.setArguments(arguments);
		return versionControlDialogFragment;
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder =
				new AlertDialog.Builder(getActivity());
        boolean forceUpdate = getArguments().getBoolean(ARG_FORCE_UPDATE_KEY );
        if (forceUpdate) {
            builder.setMessage( R.string.new_version_available_force );
            // Non-cancelable, so the back key and outside taps do nothing, and the update button
            // is the only way out.
            setCancelable(false);
        } else {
            builder.setMessage(R.string.new_version_available_warn);
            builder.setNegativeButton(
                    R.string.new_version_available_negative_button_text,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onUserCancelled();
                    dismiss();
                }
            });
            // In optional mode, back or outside taps reach onCancel and post the same cancellation
            // event as the decline button.
            builder.setOnCancelListener(this);
        }
        builder.setPositiveButton(
                R.string.new_version_available_positive_button_text,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                    int which) {
                // Opens a market: details URI through ACTION_VIEW, then finishes the hosting
                // activity whether or not the update was forced.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("market://details?id=com.inovel.app.yemeksepeti"));
                startActivity(intent);
                getActivity().finish();
            }
        });

		return builder.create();
	}

	private void onUserCancelled() {
		Bus bus = Application.getApplication(getActivity()).getBus();
		bus.post(new VersionControlCancelledEvent());
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		onUserCancelled();
	}

}
