/*
 * Base for view-holder list adapters: getView inflates the cell layout for each new row, asks the
 * subclass to build a holder from it and stores that holder in the view's tag. On every bind it
 * hands the holder and position to fillCell. Subclasses keep their own data and report its size
 * through getCount.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public abstract class ArrayAdapterWrapper<T> extends ArrayAdapter {

    public ArrayAdapterWrapper(Context context, int cellLayout) {
        // No items are passed to the superclass, so its own list stays empty and the row count
        // must come from the subclass.
        super(context, cellLayout);
        this.cellLayout = cellLayout;
        this.context = context;
    }

    @Override
    public abstract int getCount();

    @Override
    public View getView(int position, View rawCell, ViewGroup parent) {
        T holder = null;
        if (rawCell == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rawCell = inflater.inflate(cellLayout, null);
            holder = initializeHolder(rawCell);
            rawCell.setTag(holder);
        } else {
            // The unchecked cast relies on every recycled cell having been created by this method,
            // which puts a T in the tag.
            holder = (T) rawCell.getTag();
        }
        fillCell(position, holder);
        return rawCell;
    }

    protected abstract void fillCell(final int position, final T holder);

    protected abstract T initializeHolder(View cell);

    private int cellLayout;

    private Context context;

}
