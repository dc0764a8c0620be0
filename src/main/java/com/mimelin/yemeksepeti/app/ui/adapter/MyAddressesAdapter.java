/*
 * Supplies list rows for a list of user addresses. getView inflates a row only when no recycled
 * view is given, and keeps its views in a MyAddressViewHolder stored as the row's tag. On every
 * call it fills the icon, region header and address name from the UserAddress at that position.
 * getCount and getItem read the held list directly, and updateData swaps in a new list and
 * notifies observers so the list redraws.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

import java.util.List;

public class MyAddressesAdapter extends BaseAdapter {

	/**
	 * Its three view fields are filled by ButterKnife.inject in the constructor, so a holder is
	 * usable as soon as it is built.
	 */
	static class MyAddressViewHolder {

		@InjectView(R.id.ivMyAddressesAdapter)
		ImageView addressIcon;
		@InjectView(R.id.tvMyAddressesAdapterHeader)
		TextView addressHeader;
		@InjectView(R.id.tvMyAddressesAdapterFooter)
		TextView addressFooter;

		public MyAddressViewHolder(View layout) {
			ButterKnife.inject(this, layout);
		}

	}

	/**
	 * Kept by reference, so the adapter always shows whatever list was last passed in.
	 */
	private List<UserAddress> addresses;

	public MyAddressesAdapter(List<UserAddress> addresses) {
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public UserAddress getItem(int index) {
		return addresses.get(index);
	}

	/**
	 * The position doubles as the id, so ids follow positions rather than addresses when the data
	 * changes.
	 */
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Context context = parent.getContext();
		MyAddressViewHolder viewHolder;
		// A recycled row already carries its holder as a tag, so inflating and view lookup happen
		// once per row view.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.my_addresses_adapter, parent, false);
			viewHolder = new MyAddressViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyAddressViewHolder) convertView.getTag();
		}
		UserAddress address = addresses.get(position);
		// address types: 0 home, 1 office, 2 campus, 3 other
		switch (address.getAddressType()) {
		case 0:
			viewHolder.addressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_home_gray));
			break;
		case 1:
			viewHolder.addressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_office_gray));
			break;
		case 2:
			viewHolder.addressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_campus_gray));
			break;
		case 3:
			viewHolder.addressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_home_gray));
			break;
		}
		// A missing region name falls back to a string resource, so the header is never left
		// empty.
		if (address.getRegionName() != null) {
			viewHolder.addressHeader.setText(address.getRegionName());
		} else {
			viewHolder.addressHeader.setText(context.getString(R.string.no_region_name));
		}
		// The footer is reset to an empty string when there is no name, so a reused row does not
		// keep the previous address name.
		if (address.getAddressName() != null) {
			viewHolder.addressFooter.setText(address.getAddressName());
		} else {
			viewHolder.addressFooter.setText("");
		}
		return convertView;
	}

	/**
	 * Replacing the list without notifying would leave the view drawing stale counts and rows.
	 */
	public void updateData(List<UserAddress> addresses) {
		this.addresses = addresses;
		this.notifyDataSetChanged();
	}

}
