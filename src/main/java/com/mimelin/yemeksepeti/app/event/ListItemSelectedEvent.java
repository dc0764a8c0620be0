/*
 * Generic event for a picked list item; unlike the other events, its item can be replaced later.
 */
package com.mimelin.yemeksepeti.app.event;

public class ListItemSelectedEvent<T> {

    private T listItem;

    public ListItemSelectedEvent(T listItem) {
        this.listItem = listItem;
    }

    /**
     * Changing the item after posting changes what any receiver that kept this instance sees.
     */
    public void setListItem(T listItem) {
        this.listItem = listItem;
    }

    public T getListItem() {
        return listItem;
    }

}
