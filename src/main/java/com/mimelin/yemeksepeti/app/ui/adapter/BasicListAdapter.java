/*
 * Shows a list of BasicListViewCell rows on the static_list_row layout, each with an optional
 * icon, an optional label and a disclosure arrow. It plugs into the ArrayAdapterWrapper holder
 * cycle. The cell list is set once in the constructor and read again at each bind.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.model.BasicListViewCell;
import com.mimelin.yemeksepeti.app.ui.model.BasicListViewCellHolder;

import java.util.List;

public class BasicListAdapter extends ArrayAdapterWrapper<BasicListViewCellHolder> {

    public BasicListAdapter(Context context, List<BasicListViewCell> data) {
        super(context, R.layout.static_list_row);
        this.context = context;
        this.cells = data;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    protected BasicListViewCellHolder initializeHolder(View cell) {
        // The holder is built only once per inflated row, so the three view lookups are not
        // repeated when the row is recycled.
        return BasicListViewCellHolder.builder().icon((ImageView) cell.findViewById(R.id.icon)).label((TextView) cell.findViewById(R.id.label))
                .disclosure((ImageView) cell.findViewById(R.id.disclosure)).build();
    }

    @Override
    protected void fillCell(int position, BasicListViewCellHolder holder) {
        BasicListViewCell cell = cells.get(position);
        // A null icon or label clears the row's image or text, so a recycled row keeps neither.
        if (cell.getIcon() != null) {
            holder.getIcon().setImageResource(cell.getIcon());
        } else {
            holder.getIcon().setImageDrawable(null);
        }
        if (cell.getLabel() != null) {
            // The label is a string resource id, resolved through the context passed to the
            // constructor.
            holder.getLabel().setText(context.getString(cell.getLabel()));
        } else {
            holder.getLabel().setText("");
        }
        // GONE rather than INVISIBLE, so a row without a disclosure arrow does not keep the
        // arrow's space.
        holder.getDisclosure().setVisibility(cell.isDisclosure() ? ImageView.VISIBLE : ImageView.GONE);
    }

    private Context context;
    private List<BasicListViewCell> cells;

}
