/*
 * Binds AreaListFragment's views through ButterKnife. inject finds the search field and the list
 * by id and fails if one is missing or of the wrong type. It assigns both to the fragment's
 * package-visible fields and sends list item clicks to onAreaClicked. reset clears both fields.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class AreaListFragment$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.fragment.AreaListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.et_dialog_fragment_searchable_list_search,
                "field 'searchEditText'");
        target.searchEditText = finder.castView(view, R.id.et_dialog_fragment_searchable_list_search,
                "field 'searchEditText'");

        view = finder.findRequiredView(source, R.id.lv_dialog_fragment_searchable_list,
                "field 'areaListView' and method 'onAreaClicked'");
        target.areaListView = finder.castView(view, R.id.lv_dialog_fragment_searchable_list,
                "field 'areaListView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    // Only the position is passed on; the parent, the row view and the id are
                    // dropped, so onAreaClicked has to resolve the position itself.
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        target.onAreaClicked(position);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.searchEditText = null;
        target.areaListView = null;
    }
}
