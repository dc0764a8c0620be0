/*
 * Shows one row per day with its opening hours, pairing the WorkingHour at each position with the
 * day name at the same index of a string-array resource. The day names are loaded once in the
 * constructor, so the working-hour list must follow the same day order and be no longer than that
 * array, or the lookup throws. The entry flagged as today is highlighted, and days with no hours
 * show a placeholder.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.WorkingHour;

import java.util.List;

public class RestaurantWorkingHoursAdapter extends BaseAdapter {
    private final Activity activity;
    private final String[] dayOfWeeks;
    private final List<WorkingHour> workingHours;

    public RestaurantWorkingHoursAdapter(Activity context, List<WorkingHour> workingHours) {
        this.activity = context;
        this.workingHours = workingHours;
        // Reads the array once; getView indexes it by row position.
        dayOfWeeks = this.activity.getResources().getStringArray(R.array.day_of_weeks);
    }

    @Override
    public int getCount() {
        return this.workingHours.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the index itself, not the WorkingHour.
        return index;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.alert_dialog_restaurant_working_hours_adapter, parent, false);
        }

        TextView dayTextView = (TextView) rowView.findViewById(R.id.tvAlertDialogListItemDay);
        TextView hoursTextView = (TextView) rowView.findViewById(R.id.tvAlertDialogListItemHour);

        // Every style property is set in both branches, because a recycled row that last showed
        // today would otherwise stay in the primary color and bold.
        if (workingHours.get(position).isToday()) {
            dayTextView.setTextColor(activity.getResources().getColor(R.color.primary));
            hoursTextView.setTextColor(activity.getResources().getColor(R.color.primary));
            dayTextView.setTypeface(Typeface.DEFAULT_BOLD);
            hoursTextView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            dayTextView.setTextColor(activity.getResources().getColor(R.color.black));
            hoursTextView.setTextColor(activity.getResources().getColor(R.color.blue_rate));
            dayTextView.setTypeface(Typeface.DEFAULT);
            hoursTextView.setTypeface(Typeface.DEFAULT);
        }

        dayTextView.setText(dayOfWeeks[position]);

        // An empty hours list shows "~" instead of calling get(0), which would throw on an empty
        // list.
        if (workingHours.get(position).getWorkingHours().size() > 0) {
            // Only the first entry is shown.
            hoursTextView.setText(workingHours.get(position).getWorkingHours().get(0));
        }else{
            hoursTextView.setText("~");
        }
        return rowView;
    }
}
