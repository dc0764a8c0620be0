/*
 * Shows basket line items in a list. getView inflates the row layout only when no recycled view is
 * given, looks up its four TextViews into a holder kept as the view's tag, and then writes price,
 * quantity, options description and product name from the LineItem at that position. The list and
 * Activity are fixed at construction, and the adapter has no method that replaces the data.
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
import com.mimelin.yemeksepeti.app.rest.model.LineItem;

import java.util.List;

public class MyBasketItemsAdapter extends BaseAdapter {

	private final List<LineItem> items;
	private final Activity context;

	public MyBasketItemsAdapter(Activity context, List<LineItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LineItem getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int id) {
		// The position is returned as the id.
		return id;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		MyBasketItemsAdapterViewHolder viewHolder;
		// A reused row already holds its looked-up TextViews in the tag, so findViewById runs once
		// per row view.
		if (convertView == null) {
			viewHolder = new MyBasketItemsAdapterViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.my_basket_row, parent, false);
			viewHolder.tvQuantity = ((TextView) convertView.findViewById(R.id.tvMyBasketItemCount));
			viewHolder.tvOptionsDescription = (TextView) convertView.findViewById(R.id.tvMyBasketItemIngredients);
			viewHolder.tvItemName = (TextView) convertView.findViewById(R.id.tvMyBasketItemName);
			viewHolder.tvListPrice = (TextView) convertView.findViewById(R.id.tvMyBasketItemPrice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyBasketItemsAdapterViewHolder) convertView.getTag();
		}
		LineItem item = items.get(position);
		// The price appears as its string form followed by " TL". For example, a price printing as
		// 12.5 shows as "12.5 TL".
		viewHolder.tvListPrice.setText(item.getExtendedPrice() + " TL");
		// The quantity is converted to a String first, because setText with an int argument would
		// look it up as a string resource id.
		viewHolder.tvQuantity.setText(Integer.toString(item.getQuantity()));
		viewHolder.tvOptionsDescription.setText(item.getProductOptionsDescription());
		viewHolder.tvItemName.setText(item.getProductDisplayName());
		return convertView;
	}

	private static class MyBasketItemsAdapterViewHolder {
		public TextView tvQuantity;
		public TextView tvOptionsDescription;
		public TextView tvItemName;
		public TextView tvListPrice;
	}
}
