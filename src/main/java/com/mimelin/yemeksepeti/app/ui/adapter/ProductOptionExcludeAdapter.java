/*
 * Lists excludable product options one per row. An option's name is struck through when it is
 * selected, and a selected option also shows the name of its chosen replacement sub-item.
 * updateItems replaces the list and notifies observers so the list redraws.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.model.ProductOptionViewModel;

import java.util.List;

public class ProductOptionExcludeAdapter extends BaseAdapter {

    /**
     * Must be non-null, since getCount, getItem and getView use it without a check; an empty list
     * gives no rows.
     */
    private List<ProductDetailsOptionItem> items;

    public ProductOptionExcludeAdapter(List<ProductDetailsOptionItem> items) {
        this.items = items;
    }

    public void updateItems(List<ProductDetailsOptionItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProductDetailsOptionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // The holder stored in the tag lets a recycled row skip the id lookups.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.view_product_option_type_exclude_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductDetailsOptionItem item = items.get(position);

        holder.itemNameTextView.setText(item.getName());
        // Paint flags form a bit mask: OR adds strike-through, and AND with the inverted flag
        // removes it while leaving the other bits unchanged. Both branches set it because a
        // recycled row may carry the other state.
        if (item.isSelected()) {
            // strike-through
            holder.itemNameTextView.setPaintFlags(holder.itemNameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A replacement is looked for only when there are two or more sub-items. The first
            // selected sub-item wins. If none is selected, the replacement view stays hidden.
            holder.replacementItemNameTextView.setVisibility(View.GONE);
            if (item.getSubItems().size() > ProductOptionViewModel.EXCLUDE_RULE_MIN_SUB_ITEM_SIZE) {
                for (ProductDetailsOptionItem subItem : item.getSubItems()) {
                    if (subItem.isSelected()) {
                        holder.replacementItemNameTextView.setVisibility(View.VISIBLE);
                        holder.replacementItemNameTextView.setText(subItem.getName());
                        break;
                    }
                }
            }
        } else {
            // not strike-through
            holder.itemNameTextView.setPaintFlags(holder.itemNameTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // An unselected option never shows a replacement, even if one of its sub-items is
            // marked selected.
            holder.replacementItemNameTextView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Both views are bound once per inflated row and reused on every later bind.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_product_option_exclude_item_name)
        TextView itemNameTextView;
        @InjectView(R.id.tv_product_option_exclude_replacement_item_name)
        TextView replacementItemNameTextView;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
