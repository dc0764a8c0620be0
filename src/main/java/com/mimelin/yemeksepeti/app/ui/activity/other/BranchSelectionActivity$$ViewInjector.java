/*
 * Binds the branch list view of a BranchSelectionActivity. inject looks up the view with id
 * branches, fails if it is missing, then casts it and stores it in the field. reset sets that
 * field back to null.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class BranchSelectionActivity$$ViewInjector<T extends com.mimelin.yemeksepeti.app.ui.activity.other.BranchSelectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.branches, "field 'branches'");
    target.branches = finder.castView(view, R.id.branches, "field 'branches'");
  }

  @Override public void reset(T target) {
    target.branches = null;
  }
}
