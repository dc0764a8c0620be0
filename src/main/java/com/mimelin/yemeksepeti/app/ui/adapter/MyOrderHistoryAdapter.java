/*
 * Renders a past-order list whose rows report user actions as Otto bus events. getView builds or
 * reuses a holder for the row views and then calls setViews. setViews fills the header, product
 * summary, price, repeat button and previous-rating block from the OrderDetailedHistory at that
 * position, then loadRestaurantLogo fetches the logo with Picasso. Tapping the header posts
 * ListItemSelectedEvent and tapping the comment link posts ShowUserCommentEvent. The repeat button
 * first shows a confirm dialog through the BaseActivity and posts RepeatOrderRequestEvent from
 * that dialog.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.ListItemSelectedEvent;
import com.mimelin.yemeksepeti.app.event.RepeatOrderRequestEvent;
import com.mimelin.yemeksepeti.app.event.ShowUserCommentEvent;
import com.mimelin.yemeksepeti.app.rest.model.LineItem;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetail;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.List;

/**
 * {@link BaseAdapter} for OrderHistory List
 */
public class MyOrderHistoryAdapter extends BaseAdapter {

	/**
	 * Kept by reference. No method here replaces it.
	 */
	private final List<OrderDetailedHistory> orders;
	private final BaseActivity context;
	/**
	 * Every row click action ends up as an event posted here rather than being handled in the
	 * adapter.
	 */
	private final Bus bus;

	public MyOrderHistoryAdapter(BaseActivity context, List<OrderDetailedHistory> orders, Bus bus) {
		this.orders = orders;
		this.context = context;
		this.bus = bus;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	/**
	 * Returns the position boxed as an Integer, not the order at that position.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		MyOrderHistoryViewHolder viewHolder;
		// Header views are searched inside headerContainer and rating views inside
		// givenRatesContainer, so both containers must be looked up before their children.
		if (convertView == null) {
			viewHolder = new MyOrderHistoryViewHolder();

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.order_history_list_item, parent, false);
			viewHolder.headerContainer = (ViewGroup) convertView.findViewById(R.id.lyt_oh_header_container);
			viewHolder.restaurantLogo = (ImageView) viewHolder.headerContainer.findViewById(R.id.iv_oh_restaurant_logo);
			viewHolder.logoProgressBar = (ProgressBar) viewHolder.headerContainer.findViewById(R.id.pb_oh_restaurant_logo);
			viewHolder.restaurantName = (TextView) viewHolder.headerContainer.findViewById(R.id.tv_oh_restaurant_name);

			viewHolder.orderDescription = (TextView) convertView.findViewById(R.id.tv_oh_order_description);
			viewHolder.orderPrice = (TextView) convertView.findViewById(R.id.tv_oh_order_price);
			viewHolder.repeatOrderButton = (Button) convertView.findViewById(R.id.btn_oh_repeat_order);
			viewHolder.givenRatesContainer = convertView.findViewById(R.id.lyt_oh_given_rates_container);
			viewHolder.givenRatesContainerDivider = convertView.findViewById(R.id.iv_horizontal_divider_3);
			viewHolder.previousRateSpeed = (TextView) viewHolder.givenRatesContainer.findViewById(R.id.tv_oh_rate_speed);
			viewHolder.previousRateFlavour = (TextView) viewHolder.givenRatesContainer.findViewById(R.id.tv_oh_rate_flavour);
			viewHolder.previousRateServing = (TextView) viewHolder.givenRatesContainer.findViewById(R.id.tv_oh_rate_serving);
			viewHolder.orderDateTime = (TextView) viewHolder.headerContainer.findViewById(R.id.tv_oh_order_date_time);
			viewHolder.showComment = (TextView) viewHolder.givenRatesContainer.findViewById(R.id.tv_oh_show_comment);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyOrderHistoryViewHolder) convertView.getTag();
		}
		// Runs for both new and reused rows, so every view state it touches must be set on each
		// call.
		setViews(position, viewHolder);
		return convertView;
	}

	private void setViews(int position, final MyOrderHistoryViewHolder viewHolder) {

		final OrderDetailedHistory order = orders.get(position);
		// setViews dereferences the order detail without a check, so each order needs a non-null
		// detail.
		OrderDetail orderDetail = order.getOrderDetail();

		viewHolder.restaurantName.setText(order.getRestaurantDisplayName());
		// Future orders get a green date and all others gray, set on each bind so a reused row
		// does not keep the other color.
		if (orderDetail.isFutureOrder()) {
			viewHolder.orderDateTime.setTextColor(Color.parseColor("#006B24"));
		} else {
			viewHolder.orderDateTime.setTextColor(Color.parseColor("#999999"));
		}

		viewHolder.orderDateTime.setText(orderDetail.getOrderDate() + " - " + orderDetail.getDeliveryTime());
		// The listener is replaced on each bind so it captures this position's order, not the
		// order a reused row showed before.
		viewHolder.headerContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bus.post(new ListItemSelectedEvent<OrderDetailedHistory>(order));
			}
		});

		// Builds one "quantity name" line per item, with newlines only between lines. For example,
		// items 2 Pizza and 1 Cola give "2 Pizza\n1 Cola", with no trailing newline.
		StringBuilder productsString = new StringBuilder();
		// Relies on getLineItemCount matching the size of getLineItems, since it indexes that list
		// directly.
		for (int i = 0; i < orderDetail.getLineItemCount(); i++) {
			LineItem product = orderDetail.getLineItems().get(i);
			productsString.append(product.getQuantity()).append(" ").append(product.getProductDisplayName());
			if (i != orderDetail.getLineItemCount() - 1) {
				productsString.append("\n");
			}
		}

		viewHolder.orderDescription.setText(productsString);
		// The total is inserted into the order_price_formattable string resource.
		viewHolder.orderPrice.setText(String.format(context.getString(R.string.order_price_formattable), order.getTotal()));

		// When the button is hidden, its old listener stays attached, but a GONE button cannot be
		// tapped.
		if (order.isRepeatable()) {
			viewHolder.repeatOrderButton.setVisibility(View.VISIBLE);
			viewHolder.repeatOrderButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					repeatOrder(order);
				}
			});
		} else {
			viewHolder.repeatOrderButton.setVisibility(View.GONE);
		}

		// Rateable orders hide the rating block. Other orders show it only when all three scores
		// are above zero. For example, speed 5, flavour 0 and serving 4 hide it.
		if (order.isRateable()) {
			viewHolder.givenRatesContainer.setVisibility(View.GONE);
			viewHolder.givenRatesContainerDivider.setVisibility(View.GONE);
		} else {
			if (orderDetail.getFlavour() > 0 && orderDetail.getSpeed() > 0 && orderDetail.getServing() > 0) {
				viewHolder.givenRatesContainer.setVisibility(View.VISIBLE);
				viewHolder.givenRatesContainerDivider.setVisibility(View.VISIBLE);
				int speed = orderDetail.getSpeed();
				viewHolder.previousRateSpeed.setText(String.valueOf(speed));
				// Each score's text color comes from Utils.getRateColor for that score.
				viewHolder.previousRateSpeed.setTextColor(Utils.getRateColor(speed));
				int flavour = orderDetail.getFlavour();
				viewHolder.previousRateFlavour.setText(String.valueOf(flavour));
				viewHolder.previousRateFlavour.setTextColor(Utils.getRateColor(flavour));
				int serving = orderDetail.getServing();
				viewHolder.previousRateServing.setText(String.valueOf(serving));
				viewHolder.previousRateServing.setTextColor(Utils.getRateColor(serving));
				// The comment link is shown only for non-empty comment text.
				if (Utils.isEmpty(orderDetail.getUserCommentText())) {
					viewHolder.showComment.setVisibility(View.GONE);
				} else {
					viewHolder.showComment.setVisibility(View.VISIBLE);
					viewHolder.showComment.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							bus.post(new ShowUserCommentEvent(order));

						}
					});
				}
			} else {
				viewHolder.givenRatesContainer.setVisibility(View.GONE);
				viewHolder.givenRatesContainerDivider.setVisibility(View.GONE);
			}
		}
		// Runs last, after all text and visibility for the row are set.
		loadRestaurantLogo(viewHolder, order);
	}

	@SuppressWarnings("deprecation")
	private void loadRestaurantLogo(final MyOrderHistoryViewHolder viewHolder, OrderDetailedHistory order) {
		// With no image path nothing loads; a recycled row drops the previous logo and any load
		// still pending for it, and keeps its progress bar state.
		if (order.getRestaurantImagePath() != null) {
			// Picasso loads the full URL built from the image path into the logo view, and the
			// progress bar is hidden once the image arrives.
			Picasso.with(context).load(Utils.getImageUrl(order.getRestaurantImagePath()))
					.into(viewHolder.restaurantLogo, new Callback() {

						// Nothing happens on failure, so the progress bar stays visible.
						@Override
						public void onError() {

						}

						@Override
						public void onSuccess() {
							viewHolder.logoProgressBar.setVisibility(View.GONE);
						}
					});
		} else {
			Picasso.with(context).cancelRequest(viewHolder.restaurantLogo);
			viewHolder.restaurantLogo.setImageDrawable(null);
		}
	}

	/**
	 * Shows a dialog with an empty title. The first listener posts the repeat request for this
	 * order and the second just dismisses the dialog.
	 */
	private void repeatOrder(final OrderDetailedHistory order) {
		context.showAlertDialog("", context.getString(R.string.repeat_order_alert), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				bus.post(new RepeatOrderRequestEvent(order));
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Holds the row's views once they are looked up in getView, and is stored as the row's tag for
	 * reuse.
	 */
	private static class MyOrderHistoryViewHolder {

		private ViewGroup headerContainer;

		private ProgressBar logoProgressBar;
		private TextView restaurantName;
		private TextView orderDescription;
		private TextView orderPrice;
		private Button repeatOrderButton;
		private View givenRatesContainer;
		private View givenRatesContainerDivider;
		private TextView previousRateSpeed;
		private TextView previousRateFlavour;
		private TextView previousRateServing;
		private ImageView restaurantLogo;
		private TextView orderDateTime;
		private TextView showComment;

	}
}
