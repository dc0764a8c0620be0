package com.mimelin.yemeksepeti.app.ui.view;

import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;

import java.util.List;

/**
 * A view that shows one option of a product and reports the user's taps. Implemented by View
 * subclasses; ProductOptionViewModel drives it. Positions are indexes into the option's item list.
 */
public interface ProductOptionView {

    void setLabel(String label);

    void updateItems(List<ProductDetailsOptionItem> items);

    void hideItems();

    void showItems();

    /**
     * Shows the sub-items of the item last tapped; the pick is reported with that item's position.
     */
    void showSubItems(List<ProductDetailsOptionItem> subItems);

    /**
     * May be called after the first updateItems, so the view must allow a null listener until then.
     */
    void setItemClickListener(OptionItemClickListener listener);

    interface OptionItemClickListener {
        void onItemClick(int position);

        void onSubItemClick(int position, int subPosition);

        void onLabelClick();
    }
}
