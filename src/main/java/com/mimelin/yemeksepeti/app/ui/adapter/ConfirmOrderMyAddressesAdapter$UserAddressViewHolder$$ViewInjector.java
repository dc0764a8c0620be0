/*
 * Binds the five views of an address row to the fields of a UserAddressViewHolder by resource id;
 * the holder's constructor runs this through ButterKnife.inject. Each view is looked up as
 * required, so a layout without one of these ids fails here, and is then cast to the field's type.
 * reset sets all five fields back to null.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class ConfirmOrderMyAddressesAdapter$UserAddressViewHolder$$ViewInjector<T extends ConfirmOrderMyAddressesAdapter.UserAddressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvConfirmOrderMyAddressesAdapterHeader, "field 'tvHeader'");
    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvHeader = finder.castView(view, R.id.tvConfirmOrderMyAddressesAdapterHeader, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderMyAddressesAdapterFooter, "field 'tvArea'");
    // tvArea is bound to the footer id, so the region name appears in the view that the layout
    // places as the footer.
    target.tvArea = finder.castView(view, R.id.tvConfirmOrderMyAddressesAdapterFooter, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderMyAddressesAdapterName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvConfirmOrderMyAddressesAdapterName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderMyAddressesAdapterAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvConfirmOrderMyAddressesAdapterAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivConfirmOrderMyAddressesAdapter, "field 'ivAddressIcon'");
    target.ivAddressIcon = finder.castView(view, R.id.ivConfirmOrderMyAddressesAdapter, "field 'ivAddressIcon'");
  }

  @Override public void reset(T target) {
    target.tvHeader = null;
    target.tvArea = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivAddressIcon = null;
  }
}
