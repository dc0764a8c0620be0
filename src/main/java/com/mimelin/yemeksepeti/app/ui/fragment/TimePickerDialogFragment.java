package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Time picker dialog (24-hour clock) opened on the current time. The picked time goes to the host
 * activity, which must implement {@link OnTimeSetListener}.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Receives the picked time; hourOfDay is 0-23.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((OnTimeSetListener) getActivity()).onTimeSet(hourOfDay, minute);
    }
}
