/*
 * Shows delivery areas and their minimum order price in an expandable list. When saved user areas
 * match any delivery area, group 0 lists those matches under a saved-addresses header and group 1
 * lists every area; otherwise a single group lists every area. Every child and group method
 * repeats the same test on myDeliveryAddresses to pick its list, so they agree on which group is
 * which.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.Area;
import com.mimelin.yemeksepeti.app.rest.model.DeliveryArea;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFilterMinPriceAdapter extends BaseExpandableListAdapter {

	private final Activity activity;
	private final List<DeliveryArea> deliveryAreas;
	/**
	 * Null when no user areas are given and empty when none match; both cases give a single group.
	 */
	private List<DeliveryArea> myDeliveryAddresses;

	public RestaurantFilterMinPriceAdapter(Activity activity, List<DeliveryArea> areas, List<Area> userAreas) {
		this.activity = activity;
		this.deliveryAreas = areas;

		// filter all areas if user has saved addresses
		if (userAreas != null) {
			// A user area's id is compared with each delivery area's area id, in user-area order.
			// Every match is added, so one user area matching two delivery entries, or a repeated
			// user area, yields several rows; each user area id must be non-null.
			myDeliveryAddresses = new ArrayList<>();
			for (Area userArea : userAreas) {
				for (DeliveryArea deliveryArea : areas) {
					if (userArea.getId().equals(deliveryArea.getAreaId())) {
						myDeliveryAddresses.add(deliveryArea);
					}
				}
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (groupPosition == 0 && myDeliveryAddresses != null && !myDeliveryAddresses.isEmpty()) {
			return myDeliveryAddresses.get(childPosition);
		} else {
			// Group 1, or group 0 when there are no saved matches, indexes the full area list.
			return deliveryAreas.get(childPosition);
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if (groupPosition == 0 && myDeliveryAddresses != null && !myDeliveryAddresses.isEmpty()) {
			return myDeliveryAddresses.size();
		} else {
			return deliveryAreas.size();
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Only the layout is reused; both labels are looked up again on every bind.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.alert_dialog_min_price_child_view, parent, false);
		}
		TextView tvAlertDialogListItemArea = (TextView) convertView
				.findViewById(R.id.tvAlertDialogListItemArea);
		TextView tvAlertDialogListItemPrice = (TextView) convertView
				.findViewById(R.id.tvAlertDialogListItemPrice);
		if (groupPosition == 0 && myDeliveryAddresses != null && !myDeliveryAddresses.isEmpty()) {
			tvAlertDialogListItemArea.setText(myDeliveryAddresses.get(childPosition).getAreaName());
			// The price is Double.toString of the minimum plus a fixed suffix, so a minimum of 15
			// shows as "15.0 TL".
			tvAlertDialogListItemPrice.setText(Double.toString(myDeliveryAddresses.get(childPosition)
					.getMinimumPrice()) + " TL");
		} else {
			tvAlertDialogListItemArea.setText(deliveryAreas.get(childPosition).getAreaName());
			tvAlertDialogListItemPrice.setText(Double.toString(deliveryAreas.get(childPosition)
					.getMinimumPrice()) + " TL");
		}
		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is only its position; the header text comes from string resources in
		// getGroupView.
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		if (myDeliveryAddresses != null && !myDeliveryAddresses.isEmpty()) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Draws the header and also expands its own group, so every group opens as soon as it is
	 * drawn; parent must be an ExpandableListView for that cast.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.restaurant_detail_menus_group_view, parent, false);
		}

		TextView tvMenusHeaderName = (TextView) convertView.findViewById(R.id.tvMenusHeaderName);
		if (groupPosition == 0 && myDeliveryAddresses != null && !myDeliveryAddresses.isEmpty()) {
			tvMenusHeaderName.setText(R.string.my_saved_addresses);
		} else {
			tvMenusHeaderName.setText(R.string.all_addresses);
		}

		((ExpandableListView) parent).expandGroup(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable, so the list does not report taps on them as child clicks.
		return false;
	}

}
