package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker dialog opened on today's date. The picked date goes to the host activity, which
 * must implement {@link OnDateSetListener}.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Receives the picked date; the month is zero-based, as in Calendar.
     */
    public interface OnDateSetListener {
        void onDateSet(int day, int month, int year);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reorders to day, month, year for the listener. The host activity must implement
     * OnDateSetListener or the cast throws ClassCastException.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        ((OnDateSetListener) getActivity()).onDateSet(day, month, year);
    }
}
