package com.mimelin.yemeksepeti.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;

/**
 * Modal dialog with a spinner and a message, shown while a call is running.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context, R.style.ProgressHUD);
    }

    /**
     * Builds, shows and returns the dialog with the given message.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        ProgressHUD progressHUD = new ProgressHUD(context);
        progressHUD.setContentView(R.layout.progress_hud);
        ((TextView) progressHUD.findViewById(R.id.tv_progress_hud_message)).setText(message);
        progressHUD.setCancelable(cancelable);
        progressHUD.setOnCancelListener(cancelListener);
        progressHUD.show();
        return progressHUD;
    }
}
