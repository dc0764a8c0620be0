/*
 * Lets the user pick one branch from a list fetched from the server, and saves the choice into
 * appDataManager on leaving. onCreate seeds the current selection from the stored catalog,
 * category and display names. onPostCreate builds an adapter over branchList, wires row taps and
 * requests the branches, appending them when the request succeeds. A tap records the row and calls
 * onBackPressed. That method stores the selection and sets RESULT_OK, or sets RESULT_CANCELED when
 * nothing is selected. The check mark appears on rows whose category name equals the selection's.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.Branch;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.rest.request.BranchRequest;
import com.mimelin.yemeksepeti.app.rest.response.BranchResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.ArrayAdapterWrapper;
import com.mimelin.yemeksepeti.app.ui.model.BranchItemHolder;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BranchSelectionActivity extends BaseActivity {

    @InjectView(R.id.branches)
    ListView branches;

    /**
     * Current choice. It stays null until onCreate finds a stored category name or the user taps a
     * row, and a non-null value is what makes onBackPressed report RESULT_OK.
     */
    private Branch selected;
    /**
     * Backing data for the adapter, created in onPostCreate and only grown by the fetch callback.
     */
    private List<Branch> branchList;
    private ArrayAdapterWrapper<BranchItemHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_selection);
        ButterKnife.inject(this);

        final String categoryName = appDataManager.getCategoryName();
        // Rows are matched on category name, so the seed is built only when one is stored; with
        // none, selected stays null and backing out cancels.
        if (categoryName != null) {
            selected = new Branch();
            selected.setCatalogName(appDataManager.getCatalogName());
            selected.setCategoryName(categoryName);
            selected.setDisplayName(appDataManager.getDisplayName());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        // Must exist before the adapter and the request, since getCount and the success callback
        // both read it.
        branchList = new ArrayList<>();

        adapter = new ArrayAdapterWrapper<BranchItemHolder>(this, R.layout.branch_select_cell) {
            @Override
            public int getCount() {
                // The count comes straight from branchList, so new rows appear once the callback
                // adds to it and calls notifyDataSetChanged.
                return branchList.size();
            }

            @Override
            protected BranchItemHolder initializeHolder(View cell) {
                return BranchItemHolder.builder()
                        .title((TextView) cell.findViewById(R.id.title))
                        .selected((ImageView) cell.findViewById(R.id.selected))
                        .build();
            }

            @Override
            protected void fillCell(int position, BranchItemHolder holder) {
                final Branch branch = branchList.get(position);
                holder.getTitle().setText(branch.getDisplayName());

                // With a selected category of "a", only rows whose category is "a" show the mark;
                // several rows sharing that category would all show it.
                if (selected != null && selected.getCategoryName().equals(branch.getCategoryName())) {
                    holder.getSelected().setVisibility(View.VISIBLE);
                } else {
                    holder.getSelected().setVisibility(View.GONE);
                }
            }
        };
        branches.setAdapter(adapter);
        branches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap both picks the row and leaves at once through onBackPressed, which writes
                // the choice.
                selected = branchList.get(position);
                adapter.notifyDataSetChanged();
                onBackPressed();
            }
        });

        serviceManager.getRestaurantAppService().getBranches(new BranchRequest(ysRequest, appDataManager.getAppId()),
                new RestResponseCallback<BranchResponse>(this){
                    @Override
                    public void onSuccess(TypedRootResponse<BranchResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        // Fetched branches are appended to whatever branchList already holds
                        // rather than replacing it.
                        branchList.addAll(rootResponse.getRestResponse().getBranches());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (selected != null) {
            // The chosen catalog is replaced by a new Catalog that carries only the selection's
            // catalog name.
            Catalog newCatalog = new Catalog();
            newCatalog.setCatalogName(selected.getCatalogName());

            appDataManager.setChosenCatalog(newCatalog);
            appDataManager.setCatalogName(selected.getCatalogName());
            appDataManager.setCategoryName(selected.getCategoryName());
            appDataManager.setDisplayName(selected.getDisplayName());

            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Runs last so the result code is already set when the activity finishes.
        super.onBackPressed();
    }
}
