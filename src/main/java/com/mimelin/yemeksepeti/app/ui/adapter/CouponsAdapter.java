/*
 * Shows coupons, one row per CouponListItem with its discount name, promotion code and
 * description. Each row's checked state lives in the parent ListView, and getView sets it from the
 * item's selected flag on every bind. Rows are recycled through a ButterKnife-filled holder kept
 * in the view's tag.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.model.CouponListItem;
import com.mimelin.yemeksepeti.app.ui.view.CheckableLayoutCheckBox;

import java.util.List;

public class CouponsAdapter extends BaseAdapter {

    public CouponsAdapter(List<CouponListItem> couponList, Bus bus) {
        this.couponList = couponList;
        this.bus = bus;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public CouponListItem getItem(int i) {
        return couponList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View rawView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (rawView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rawView = inflater.inflate(R.layout.coupons_fragment_coupon_item, parent, false);
            viewHolder = new ViewHolder(rawView);
            rawView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rawView.getTag();
        }

        CouponListItem couponListItem = couponList.get(position);

        ((ListView)parent).setItemChecked(position, couponListItem.isSelected());

        viewHolder.couponName.setText(couponListItem.getCouponDiscountName());

        viewHolder.couponCode.setText(couponListItem.getPromotionCode());

        viewHolder.couponDetail.setText(couponListItem.getDescription());

        return rawView;
    }

    private final Bus bus;

    /**
     * Final and held by reference, so the rows change only when the contents of this same list
     * change.
     */
    private final List<CouponListItem> couponList;

    static class ViewHolder {

        public ViewHolder(View rawView) {
            ButterKnife.inject(this, rawView);
        }

        @InjectView(R.id.tv_coupon_item_name)
        TextView couponName;

        @InjectView(R.id.tv_coupon_item_code)
        TextView couponCode;

        @InjectView(R.id.tv_coupon_item_detail)
        TextView couponDetail;

        /**
         * getView never sets this box directly.
         */
        @InjectView(R.id.cb_coupon_item)
        CheckableLayoutCheckBox couponCheckBox;
    }
}
