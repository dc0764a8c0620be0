/*
 * Lists notes as plain text rows in the shared text-only row layout, one note for each position of
 * the list given to the constructor. The list is kept by reference and read on every call, so its
 * current size and order decide what is shown once the list redraws.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.UserNote;

import java.util.List;

public class UserNotesAdapter extends BaseAdapter {
    private final List<UserNote> userNotes;
    private final Activity activity;

    public UserNotesAdapter(Activity activity, List<UserNote> userNotes){
        this.activity = activity;
        this.userNotes = userNotes;
    }

    @Override
    public int getCount() {
        return this.userNotes.size();
    }

    @Override
    public UserNote getItem(int index) {
        // Returns the UserNote object rather than its position.
        return userNotes.get(index);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Inflates only when no row is offered for reuse; the note text is rebound every time, so
        // recycled rows show the current note.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.alert_dialog_listview_text_only_row, parent, false);
        }

        TextView tvListItem = (TextView)rowView.findViewById(R.id.tvAlertDialogListItem);
        tvListItem.setText(userNotes.get(position).getNote());

        return rowView;
    }
}
