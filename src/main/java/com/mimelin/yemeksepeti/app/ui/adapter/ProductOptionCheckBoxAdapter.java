/*
 * Lays out product options two per row for a list. Each row is a TwoCheckboxHolder whose first and
 * second option each get a checkbox, a name and an optional price, and the second part is hidden
 * when the row has no second option. A click on either checkbox goes to the listener from
 * setListener as a flat option index, and a click on a name or price is forwarded to the matching
 * checkbox. updateItems only swaps the list reference, and rows are rebound on the next getView.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.model.TwoCheckboxHolder;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionView;

import java.util.List;

public class ProductOptionCheckBoxAdapter implements ListAdapter {

    /**
     * Null until updateItems runs; getCount and isEmpty then report nothing, and getItem and
     * getView return null.
     */
    private List<TwoCheckboxHolder> items;
    /**
     * Receives flat option indexes; it is read only when a click happens, so setListener may be
     * called after rows are drawn.
     */
    private ProductOptionView.OptionItemClickListener listener;

    public void updateItems(List<TwoCheckboxHolder> items) {
        this.items = items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * No observer is kept, so nothing is told when updateItems replaces the list.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public TwoCheckboxHolder getItem(int position) {
        return (items == null) ? null : items.get(position);
    }

    /**
     * Ids are row positions and hasStableIds is false, so an id does not follow its item if the
     * list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (items == null) {
            return null;
        }

        TwoCheckboxHolder twoCheckboxHolder = items.get(position);
        ProductDetailsOptionItem firstItem = twoCheckboxHolder.getItem1();
        ProductDetailsOptionItem secondItem = twoCheckboxHolder.getItem2();
        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.view_product_option_type_checkbox_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both outcomes are set so a recycled checkbox does not keep an old tick.
        if (firstItem.isSelected()) {
            holder.checkBox1.setChecked(true);
        } else {
            holder.checkBox1.setChecked(false);
        }
        holder.optionName1.setText(firstItem.getName());

        // Positive and negative extras use separate format strings filled with the magnitude. For
        // example, an extra of -2 uses the subtract string with 2, while zero leaves this empty
        // and the label is hidden below.
        String optionPrice1 = "";
        if (firstItem.getAdditionalPrice() > 0) {
            optionPrice1 = String.format(parent.getContext().getString(R.string.product_option_item_price_add), firstItem.getAdditionalPrice());
        } else if (firstItem.getAdditionalPrice() < 0) {
            optionPrice1 = String.format(parent.getContext().getString(R.string.product_option_item_price_subtract), Math.abs(firstItem.getAdditionalPrice()));
        }

        if (firstItem.getAdditionalPrice() == 0) {
            holder.optionPrice1.setVisibility(View.GONE);
        } else {
            holder.optionPrice1.setVisibility(View.VISIBLE);
            holder.optionPrice1.setText(optionPrice1);
        }

        // Options are numbered flat across rows: row p gives 2p for its first option and 2p+1 for
        // its second, so row 3 reports 6 and 7. The listener is replaced on each bind so that a
        // recycled checkbox reports its current row.
        holder.checkBox1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(position * 2);
            }
        });

        // performClick toggles the checkbox and runs its click listener, so tapping the name or
        // price acts like tapping the box.
        holder.optionName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox1.performClick();
            }
        });

        holder.optionPrice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox1.performClick();
            }
        });

        // A null second option means the row holds a single option, and the whole second part is
        // hidden.
        if (secondItem != null) {
            holder.layout2.setVisibility(View.VISIBLE);
            if (secondItem.isSelected()) {
                holder.checkBox2.setChecked(true);
            } else {
                holder.checkBox2.setChecked(false);
            }
            holder.optionName2.setText(secondItem.getName());
            String optionPrice2 = "";
            if (secondItem.getAdditionalPrice() > 0) {
                optionPrice2 = String.format(parent.getContext().getString(R.string.product_option_item_price_add), secondItem.getAdditionalPrice());
            } else if (secondItem.getAdditionalPrice() < 0) {
                optionPrice2 = String.format(parent.getContext().getString(R.string.product_option_item_price_subtract), Math.abs(secondItem.getAdditionalPrice()));
            }

            if (secondItem.getAdditionalPrice() == 0) {
                holder.optionPrice2.setVisibility(View.GONE);
            } else {
                holder.optionPrice2.setVisibility(View.VISIBLE);
                holder.optionPrice2.setText(optionPrice2);
            }

            holder.checkBox2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onItemClick(position * 2 + 1);
                }
            });

            holder.optionName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkBox2.performClick();
                }
            });

            holder.optionPrice2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkBox2.performClick();
                }
            });
        } else {
            holder.layout2.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A single view type means any recycled row view matches the layout inflated in getView.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * Fields are filled from the row view by ButterKnife.inject in the constructor, once per
     * inflated row, and are reused on later binds.
     */
    static class ViewHolder {
        @InjectView(R.id.option_name_1)
        TextView optionName1;
        @InjectView(R.id.option_price_1)
        TextView optionPrice1;
        @InjectView(R.id.checkbox_1)
        CheckBox checkBox1;

        @InjectView(R.id.option_name_2)
        TextView optionName2;
        @InjectView(R.id.option_price_2)
        TextView optionPrice2;
        @InjectView(R.id.checkbox_2)
        CheckBox checkBox2;

        @InjectView(R.id.layout_2)
        LinearLayout layout2;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setListener(ProductOptionView.OptionItemClickListener listener) {
        this.listener = listener;
    }
}
