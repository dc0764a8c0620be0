/*
 * Feeds an expandable list where each group is a menu and each child is one of that menu's
 * products, read straight from the list given to the constructor. Group and child views are
 * inflated once and then reused through small holder objects stored as view tags, so every bind
 * has to reset any state a previous row left behind. Child rows show the name, description and
 * price, and swap in the extended price when it is lower than the list price. Each child's add
 * button posts an event carrying the bound product on the bus. The list is kept by reference, so
 * later changes to it show up once the list redraws.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.RestaurantMenuAddProductEvent;
import com.mimelin.yemeksepeti.app.rest.model.Product;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMenu;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;

import java.util.List;
import java.util.Locale;

public class RestaurantMenusAdapter extends BaseExpandableListAdapter {

    /**
     * Receives an add-product event each time a child row's add button is tapped.
     */
    private final Bus bus;
    private final BaseActivity context;
    private final List<RestaurantMenu> menus;

    public RestaurantMenusAdapter(BaseActivity context, List<RestaurantMenu> menus, Bus bus) {
        this.context = context;
        this.menus = menus;
        this.bus = bus;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the menu first and then its products, so both positions must be in range for
        // their lists.
        return menus.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only the child position, so they repeat across groups; hasStableIds returning
        // false signals that they are not stable.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return menus.get(groupPosition).getProducts().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Product product = menus.get(groupPosition).getProducts().get(childPosition);

        ChildViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // sub-views are cached in a holder tag; later binds then skip findViewById.
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.restaurant_detail_menus_child_view, parent, false);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.tvMenusRowName);
            viewHolder.productPrice = (TextView) convertView.findViewById(R.id.tvMenusRowPrice);
            viewHolder.productDescription = (TextView) convertView.findViewById(R.id.tvMenusRowDescription);
            viewHolder.addToBasket = (ImageView) convertView.findViewById(R.id.ivMenusRowAdd);
            viewHolder.productDiscountPrice = (TextView) convertView.findViewById(R.id.tvMenusRowPriceDiscount);
            viewHolder.productPriceLiner = (RelativeLayout) convertView.findViewById(R.id.lytMenusRowPriceLiner);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // A recycled row may still show a previous product's discount display, so it is hidden
        // first and only turned back on in the discount branch below.
        viewHolder.productPriceLiner.setVisibility(View.GONE);
        // Only the last child of the last group gets 80 pixels of bottom padding, which leaves
        // space beneath the final row.
        if (groupPosition == (menus.size() - 1) && isLastChild) {
            convertView.setPadding(0, 0, 0, 80);
        }

        // Visibility is set in both branches because a recycled row keeps the previous product's
        // state; INVISIBLE keeps the button's space, so the row layout does not shift.
        if (product.getProductIsOpen().equalsIgnoreCase("kapali")){
            viewHolder.addToBasket.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.addToBasket.setVisibility(View.VISIBLE);
        }

        viewHolder.productName.setText(product.getDisplayName());
        viewHolder.productPrice.setText(product.getListPrice() + " TL");
        viewHolder.productDescription.setText(product.getDescription());

        // Show the extended price with the list price struck out when it is lower
        if (product.getExtendedPrice() != null && !product.getExtendedPrice().equals("0,00")) {
            // Prices arrive with a comma as the decimal separator, so it is swapped for a dot
            // before parsing. For example, extended "12,50" and list "15,00" parse to 12.5 and
            // 15.0; the main price becomes "12,50 TL", the discount view shows "15,00 TL" and the
            // liner appears. A value that parseDouble cannot read throws NumberFormatException out
            // of this method.
            double extendedPrice = Double.parseDouble(product.getExtendedPrice().replace(",", "."));
            double listPrice = Double.parseDouble(product.getListPrice().replace(",", "."));

            if (extendedPrice < listPrice) {
                viewHolder.productPrice.setText(product.getExtendedPrice() + " TL");
                viewHolder.productDiscountPrice.setText(product.getListPrice() + " TL");
                viewHolder.productPriceLiner.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on each bind, so the captured final product is the one bound now
        // and not the one the recycled row showed before.
        viewHolder.addToBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(new RestaurantMenuAddProductEvent(product));
            }
        });
        // Marks the row root as non-clickable; only the add button carries its own listener.
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menus.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return menus.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.restaurant_detail_menus_group_view, parent, false);

            viewHolder.tvMenusHeaderName = (TextView) convertView.findViewById(R.id.tvMenusHeaderName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Uppercasing with the Turkish locale maps 'i' to the dotted capital 'İ', as Turkish
        // spelling requires, instead of the plain 'I' that other locales give.
        viewHolder.tvMenusHeaderName.setText(menus.get(groupPosition).getDisplayName().toUpperCase(new Locale("tr", "TR")));
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header TextView of a group row.
     */
    private static class GroupViewHolder {
        public TextView tvMenusHeaderName;
    }

    /**
     * Caches a child row's sub-views; productPriceLiner is the view that getChildView shows or
     * hides together with the discount display.
     */
    private static class ChildViewHolder {
        public TextView productName;
        public TextView productPrice;
        public TextView productDescription;
        public TextView productDiscountPrice;
        public RelativeLayout productPriceLiner;
        public ImageView addToBasket;
    }

}
