/*
 * Binds the three address row views onto a MyAddressViewHolder through ButterKnife. inject looks
 * up each view by its resource id in the source layout, requires it to be present, and casts it
 * into the matching holder field. reset sets the same three fields back to null so the holder no
 * longer holds the views.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class MyAddressesAdapter$MyAddressViewHolder$$ViewInjector<T extends MyAddressesAdapter.MyAddressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the id is not found in the source
    // layout.
    view = finder.findRequiredView(source, R.id.ivMyAddressesAdapter, "field 'addressIcon'");
    target.addressIcon = finder.castView(view, R.id.ivMyAddressesAdapter, "field 'addressIcon'");
    view = finder.findRequiredView(source, R.id.tvMyAddressesAdapterHeader, "field 'addressHeader'");
    target.addressHeader = finder.castView(view, R.id.tvMyAddressesAdapterHeader, "field 'addressHeader'");
    view = finder.findRequiredView(source, R.id.tvMyAddressesAdapterFooter, "field 'addressFooter'");
    target.addressFooter = finder.castView(view, R.id.tvMyAddressesAdapterFooter, "field 'addressFooter'");
  }

  @Override public void reset(T target) {
    target.addressIcon = null;
    target.addressHeader = null;
    target.addressFooter = null;
  }
}
