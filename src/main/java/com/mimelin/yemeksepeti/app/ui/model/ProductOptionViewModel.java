package com.mimelin.yemeksepeti.app.ui.model;

import android.content.Context;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.OptionVisibilityStateChangedEvent;
import com.mimelin.yemeksepeti.app.event.ProductOptionItemSelectedEvent;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOption;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionView;

import java.util.ArrayList;
import java.util.List;

public class ProductOptionViewModel {

    public static final int EXCLUDE_RULE_MIN_SUB_ITEM_SIZE = 1;
    /**
     * The placeholder always sits at index zero, so real items start at position 1 in SELECT and
     * PRODUCT lists.
     */
    static final int DUMMY_ITEM_POS = 0;

    protected final Bus bus; // otto bus
    protected ProductDetailsOption option;
    protected ProductOptionView view;
    private Context context;
    private OptionVisibilityState state;

    public ProductOptionViewModel(Context context, ProductDetailsOption option, OptionVisibilityState state, ProductOptionView view, Bus bus) {
        this.bus = bus;
        this.view = view;
        this.option = option;
        this.state = state;
        this.context = context;
        // This must run before updateItems so that the first render already includes the
        // placeholder rows. It mutates the option's own lists, so building a second view model on
        // the same option adds another placeholder.
        insertDummyItemsIfNeeded();
        setTitle();
        updateItems();
    }

    /*
     * --------
     * -Actions
     * --------
     */

    /**
     * Set the title of the view which represented by this ProductOptionViewModel.
     */
    public void setTitle() {
        view.setLabel(option.getName());
    }

    /**
     * Update the items of the view which represented by this {@code ProductOptionViewModel} to show the options item
     * list to the user. For a checkbox option whose {@code option.isItemsHidden} value is {@code true}, the items are
     * hidden unless the {@code state} field is OptionVisibilityState#VISIBLE.
     */
    public void updateItems() {
        view.updateItems(option.getItems());
        // Only checkbox options can be collapsed; the saved state can force them open even when
        // the option marks its items hidden.
        if (hasHideOption() && option.isItemsHidden() && state != OptionVisibilityState.VISIBLE) {
            view.hideItems();
        }
    }

    /**
     * Notice the ProductOptionViewModel that the {@code option.items[itemPosition]} item is triggered.
     *
     * @param itemPosition the index of the item in the {@code option.items} list.
     */
    public void onItemAction(int itemPosition) {
        // get the acted item
        ProductDetailsOptionItem actedItem = option.getItems().get(itemPosition);
        // This blocks new checks once the maximum is reached, while unchecking still works. A
        // maximum of 0 or less means no limit, and the placeholder never counts because it has no
        // id.
        if (getSelectedItems().size() == option.getMaxIngredient() && option.getMaxIngredient() > 0 && option.getOptionType
                ().equals(ProductDetailsOption.ProductDetailOptionType.CHECKBOX) && !actedItem.isSelected()) {
            ((BaseActivity) context).showCentralToast(context.getString(R.string.too_many_items_selected), true);
            // The list is refreshed even though nothing changed, so the view drops the rejected
            // check.
            updateOrPost();
        } else if (isSingleSelection()) {
            // deselect all
            for (ProductDetailsOptionItem item : option.getItems()) {
                item.setSelected(false);
            }

            // In single-selection options choosing the placeholder also selects it, and it still
            // counts as nothing chosen because it has no id.
            actedItem.setSelected(true);
            updateOrPost();

        } else if (actedItem.getSubItems().isEmpty()) {
            // acted item is checked -> uncheck the item
            if (actedItem.isSelected()) {
                actedItem.setSelected(false);
            }
            // acted item isn't checked -> check the item
            else {
                actedItem.setSelected(true);
            }
            updateOrPost();

        } else if (actedItem.getSubItems().size() == 1) {
            // acted item & sub item is checked -> uncheck the item & sub item
            if (actedItem.isSelected()) {
                actedItem.setSelected(false);
                // Items with one sub item toggle it together with the parent, so no picker is
                // shown.
                actedItem.getSubItems().get(0).setSelected(false);
            }

            // acted item & sub item isn't checked -> check the item & sub item
            else {
                actedItem.setSelected(true);
                actedItem.getSubItems().get(0).setSelected(true);
            }
            updateOrPost();

        } else {
            // Selection state is left unchanged here, and the choice arrives later through
            // onSubItemAction.
            view.showSubItems(actedItem.getSubItems());
        }

    }

    private void updateOrPost() {
        // Posted options let a bus listener redraw the screen, so this method does not refresh the
        // list itself in that case.
        if (option.isPost()) {
            bus.post(new ProductOptionItemSelectedEvent());
        } else {
            updateItems();
        }
    }

    /**
     * Notice the ProductOptionViewModel that the {@code option.items[itemPosition].subItems[subItemPosition]} item is triggered.
     *
     * @param itemPosition    the index of the item in the {@code option.items} list.
     * @param subItemPosition the index of the sub item in the {@code option.items[itemPosition].subItems} list.
     */
    public void onSubItemAction(int itemPosition, int subItemPosition) {
        // get the acted item
        ProductDetailsOptionItem actedItem = option.getItems().get(itemPosition);
        ProductDetailsOptionItem actedSubItem = actedItem.getSubItems().get(subItemPosition);

        // deselect all sub items
        for (ProductDetailsOptionItem subItem : actedItem.getSubItems()) {
            subItem.setSelected(false);
        }

        // Choosing the placeholder at index 0 clears the parent and all its sub items.
        if (isDummyItem(actedSubItem)) {
            actedItem.setSelected(false);
        } else {
            actedItem.setSelected(true);
            actedSubItem.setSelected(true);
        }

        updateOrPost();
    }

    /**
     * Notice the ProductOptionViewModel that the label of the this instant is triggered. This method only acts for
     * checkbox options. If the {@code option.items} aren't hidden then hide it down and change the {@code state}'s value to
     * #OptionVisibilityState.HIDDEN or if the {@code option.items} are hidden then show the {@code option.items} and
     * change the {@code state}'s value to #OptionVisibilityState.VISIBLE. Then it posts an
     * OptionVisibilityStateChangedEvent to the {@code bus}.
     */
    public void onLabelAction() {
        if (hasHideOption()) {
            if (option.isItemsHidden()) {
                view.showItems();
                option.setItemsHidden(false);
                state = OptionVisibilityState.VISIBLE;
            } else {
                view.hideItems();
                option.setItemsHidden(true);
                state = OptionVisibilityState.HIDDEN;
            }
            // The event carries the option id, so the new state can be kept for that option when
            // its view model is built again.
            bus.post(new OptionVisibilityStateChangedEvent(state, option.getId()));
        }
    }

    /**
     * This method finds the selected items from the {@code option.items} list. Then return a list of selected items.
     *
     * @return a list of selected items
     */
    public List<ProductDetailsOptionItem> getSelectedItems() {
        List<ProductDetailsOptionItem> result = new ArrayList<>();
        for (ProductDetailsOptionItem item : option.getItems()) {
            // Placeholders have a null id and are never returned, so counts here mean real choices
            // only.
            if (item.getId() != null && item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Check the logical validity of the option.
     *
     * @return result of logical validity
     */
    public boolean isValid() {

        boolean valid = true;
        int selectedItemCount = getSelectedItems().size();

        switch (option.getOptionType()) {
            case CHECKBOX:
                // A maximum of 0 or less means no limit, as in onItemAction.
                if (selectedItemCount < option.getMinIngredient()
                        || (option.getMaxIngredient() > 0 && selectedItemCount > option.getMaxIngredient())) {
                    valid = false;
                }
                break;
            case SELECT:
            case PRODUCT:
                // Only the placeholder being selected gives a count of 0, so it makes the option
                // invalid.
                if (selectedItemCount != 1) {
                    valid = false;
                }
                break;
            case EXCLUDE:
                // Exclude option is always valid
                break;
            default:
                // Any unknown option type is never treated as valid.
                valid = false;
                break;
        }
        return valid;
    }

    /*
     * --------
     * -Getters
     * --------
     */
    public ProductDetailsOption getOption() {
        return option;
    }

    /*
     * ----------------
     * -Helper Methods-
     * ----------------
     */

    private boolean hasHideOption() {
        return option.getOptionType() == ProductDetailsOption.ProductDetailOptionType.CHECKBOX;
    }

    private boolean isSingleSelection() {
        return option.getOptionType() == ProductDetailsOption.ProductDetailOptionType.PRODUCT
                || option.getOptionType() == ProductDetailsOption.ProductDetailOptionType.SELECT;
    }

    private boolean isDummyItem(ProductDetailsOptionItem item) {
        return item.getId() == null;
    }

    private void insertDummyItemsIfNeeded() {
        switch (option.getOptionType()) {
            case SELECT:
            case PRODUCT:
                option.getItems().add(DUMMY_ITEM_POS, new ProductDetailsOptionItem());
                break;
            case EXCLUDE:
                // Iterate over the options
                for (ProductDetailsOptionItem item : option.getItems()) {
                    // If sub item size bigger than one
                    if (item.getSubItems().size() > EXCLUDE_RULE_MIN_SUB_ITEM_SIZE) {
                        // Create a dummy item and insert it to top of sub item list
                        ProductDetailsOptionItem dummyItem = new ProductDetailsOptionItem();
                        // The placeholder takes the parent's name, so the top choice in the
                        // sub-item list reads as the plain item.
                        dummyItem.setName(item.getName());
                        item.getSubItems().add(DUMMY_ITEM_POS, dummyItem);
                    }
                }
                break;
            default:
                break;
        }
    }
}
