/*
 * Shows one text row per Area in the platform's single-line list item layout, with the Area's name
 * as the row text. Every call reads the list reference given to the constructor or to updateData,
 * so the adapter always shows whatever that list currently holds. updateData replaces the
 * reference and tells the attached views to redraw.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.rest.model.Area;

import java.util.List;

public class AreaListFragmentAdapter extends BaseAdapter {

    /**
     * padding is in pixels and becomes only the left padding of the row text; the top, right and
     * bottom padding keep the layout's own values.
     */
    public AreaListFragmentAdapter(List<Area> areaList, int padding) {
        this.areaList = areaList;
        this.padding = padding;
    }

    @Override
    public int getCount() {
        return areaList.size();
    }

    @Override
    public Area getItem(int index) {
        return areaList.get(index);
    }

    @Override
    public long getItemId(int id) {
        // The id is the position, so an Area gets a different id once its place in the list
        // changes.
        return id;
    }

    @Override
    public View getView(int i, View rawView, ViewGroup parent) {
        AreaViewHolder holder = null;
        if (rawView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rawView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new AreaViewHolder();
            holder.areaNameTextView = (TextView) rawView.findViewById(android.R.id.text1);
            // The padding and the 14sp text size are applied only when a row is first inflated; a
            // recycled row keeps them, so each bind only has to replace the text.
            holder.areaNameTextView
                    .setPadding(padding, holder.areaNameTextView.getPaddingTop(), holder.areaNameTextView.getPaddingRight(),
                            holder.areaNameTextView.getPaddingBottom());
            holder.areaNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rawView.setTag(holder);
        } else {
            holder = (AreaViewHolder) rawView.getTag();
        }
        holder.areaNameTextView.setText(areaList.get(i).getName());
        return rawView;
    }

    public void updateData(List<Area> areaList) {
        this.areaList = areaList;
        notifyDataSetChanged();
    }

    private List<Area> areaList;
    private int padding;

    static class AreaViewHolder {
        TextView areaNameTextView;
    }

}
