/*
 * Binds the view with id list from the activity's layout into its list field on inject, and sets
 * that field back to null on reset.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class OtherActivity$$ViewInjector<T extends OtherActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override public void reset(T target) {
        target.list = null;
    }
}
