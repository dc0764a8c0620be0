/*
 * Offers a searchable dialog for picking an area from a JSON list passed in as an argument. When
 * the dialog is created, Gson parses the area JSON and a JSON set of the user's area ids, the
 * user's areas are moved to the front, and the list is shown through AreaListFragmentAdapter. Each
 * edit of the search field narrows the adapter to names that start with the typed text. A tap
 * posts the chosen area on the bus and closes the dialog.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.AreaListFragmentItemSelectedEvent;
import com.mimelin.yemeksepeti.app.rest.model.Area;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.AreaListFragmentAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AreaListFragment extends DialogFragment {
    @InjectView(R.id.et_dialog_fragment_searchable_list_search)
    EditText searchEditText;
    @InjectView(R.id.lv_dialog_fragment_searchable_list)
    ListView areaListView;

    private AreaListFragmentAdapter areasAdapter;
    private static final String USER_AREAS_KEY = "userAreas";
    private static final String AREAS_KEY = "areas";
    private static final String TITLE_KEY = "title";
    private List<Area> areaList;

    /**
     * Both JSON strings are stored as arguments and parsed only in onCreateDialog, so the list is
     * rebuilt each time the dialog is re-created.
     */
    public static AreaListFragment newInstance(String areas, String userAreas, String title) {
        AreaListFragment fragment = new AreaListFragment();
        Bundle args = new Bundle();
        args.putString(AREAS_KEY, areas);
        args.putString(TITLE_KEY, title);
        args.putString(USER_AREAS_KEY, userAreas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        formatAreaList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getArguments().getString(TITLE_KEY));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_searchable_list, null);
        builder.setView(view);
        // Injection has to follow inflation and come before the adapter and watcher setup below,
        // which use the injected views.
        ButterKnife.inject(this, view);

        // The host converts 20 dp to pixels for the adapter; the host must be a BaseActivity or
        // the cast fails.
        areasAdapter = new AreaListFragmentAdapter(areaList, (int) ((BaseActivity) getActivity()).dipToPixels(20));
        areaListView.setAdapter(areasAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                doMySearch(s.toString());
            }
        });

        return builder.create();
    }

    @OnItemClick(R.id.lv_dialog_fragment_searchable_list)
    void onAreaClicked(int position) {
        Bus bus = Application.getApplication(getActivity()).getBus();
        // The position is looked up in the adapter, which doSearch hands the filtered list, rather
        // than in the full areaList.
        bus.post(new AreaListFragmentItemSelectedEvent(areasAdapter.getItem(position)));
        getDialog().dismiss();
    }

    private void doMySearch(String searchString) {
        List<Area> filteredData = new ArrayList<Area>();
        Locale locale = new Locale("tr", "TR");
        String lowercaseSearchString = searchString.toLowerCase(locale);
        if (areaList != null) {
            // When Utils.isEmpty accepts the query, the full list is restored instead of a
            // filtered copy.
            if (Utils.isEmpty(lowercaseSearchString)) {
                areasAdapter.updateData(areaList);
            } else {
                for (Area area : areaList) {
                    // Areas with a null id pass every filter and stay in the list.
                    if (area.getId() == null) {
                        filteredData.add(area);
                    } else {
                        String lowercaseAreaName = area.getName().toLowerCase(locale);
                        // Matching is by prefix: a query of ka keeps Karaköy but not Bakırköy,
                        // because only a match at index 0 counts.
                        if (lowercaseAreaName.indexOf(lowercaseSearchString) == 0) {
                            filteredData.add(area);
                        }
                    }

                }
                areasAdapter.updateData(filteredData);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    // Moves the user's own areas to the top of the list, keeping their order.
    private void formatAreaList() {
        Gson gson = new Gson();
        areaList = gson.fromJson(getArguments().getString(AREAS_KEY), new TypeToken<ArrayList<Area>>() {
        }.getType());
        Set<String> userAreaIds = gson.fromJson(getArguments().getString(USER_AREAS_KEY), new TypeToken<Set<String>>() {
        }.getType());
        // i is the next free slot at the front. Each user area found is removed and inserted
        // there, and ids with no match do not advance i. For example, areas A, B, C with user ids
        // C then A become C, A, B.
        int i = 0;
        // A null user-id set leaves the list as parsed; Gson returns null for a null string.
        if (userAreaIds != null) {
            for (String id : userAreaIds) {
                Area areaToRemove = null;
                for (Area area : areaList) {
                    if (id.equals(area.getId())) {
                        areaToRemove = area;
                        break;
                    }
                }
                if (areaToRemove != null) {
                    areaList.remove(areaToRemove);
                    areaList.add(i++, areaToRemove);
                }
            }
        }
    }
}
