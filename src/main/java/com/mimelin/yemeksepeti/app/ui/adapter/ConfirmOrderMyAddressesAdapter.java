/*
 * Lists saved addresses, one row per UserAddress, showing the address name, region, the person's
 * full name, the first address line and an icon chosen by address type. Rows are recycled through
 * a holder kept in the view's tag, and ButterKnife fills the holder's fields from the row layout.
 * updateData swaps the backing list and notifies observers, so the list view rebuilds its rows
 * from the new data.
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

public class ConfirmOrderMyAddressesAdapter extends BaseAdapter {

    public ConfirmOrderMyAddressesAdapter(List<UserAddress> userAddresses) {
        addresses = userAddresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public UserAddress getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(int i, View rawView, ViewGroup parent) {
        UserAddressViewHolder holder = null;

        if (rawView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent is passed so the row gets its layout params, but with attach set to
            // false, because the list view adds the row itself.
            rawView = inflater.inflate(R.layout.confirm_order_my_addresses_adapter, parent, false);
            holder = new UserAddressViewHolder(rawView);
            rawView.setTag(holder);
        } else {
            holder = (UserAddressViewHolder) rawView.getTag();
        }

        UserAddress address = addresses.get(i);

        holder.tvHeader.setText(address.getAddressName());
        holder.tvArea.setText(address.getRegionName());
        // A null first or last name appears as the word null, because Java string concatenation
        // turns null into that text.
        holder.tvName.setText(address.getFirstName() + " " + address.getLastName());
        holder.tvAddress.setText(address.getAddressLine1());

        // Address type selects the icon
        switch (address.getAddressType()) {
            // Types 0 and 3 both show the home icon, 1 shows the office icon and 2 the campus
            // icon; any other value does not call setImageDrawable, so the image view keeps what
            // it showed before.
            case 0:
                holder.ivAddressIcon.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.icon_home_gray));
            break;
            case 1:
                holder.ivAddressIcon.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.icon_office_gray));
            break;
            case 2:
                holder.ivAddressIcon.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.icon_campus_gray));
            break;
            case 3:
                holder.ivAddressIcon.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.icon_home_gray));
            break;
            default:
            break;
        }

        return rawView;
    }

    public void updateData(List<UserAddress> addressList) {
        addresses = addressList;
        notifyDataSetChanged();
    }

    /**
     * The list is held by reference, so the caller's list is the data source until updateData
     * replaces it.
     */
    private List<UserAddress> addresses;

    static class UserAddressViewHolder {

        /**
         * Injection runs in the constructor, so every field is set before getView reads it.
         */
        UserAddressViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.tvConfirmOrderMyAddressesAdapterHeader)
        TextView tvHeader;

        @InjectView(R.id.tvConfirmOrderMyAddressesAdapterFooter)
        TextView tvArea;

        @InjectView(R.id.tvConfirmOrderMyAddressesAdapterName)
        TextView tvName;

        @InjectView(R.id.tvConfirmOrderMyAddressesAdapterAddress)
        TextView tvAddress;

        @InjectView(R.id.ivConfirmOrderMyAddressesAdapter)
        ImageView ivAddressIcon;
    }

}
