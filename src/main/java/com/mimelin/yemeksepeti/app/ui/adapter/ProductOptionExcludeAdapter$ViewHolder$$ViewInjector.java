/*
 * Fills the exclude-row holder's two text fields by looking each id up in the row and casting the
 * view found; reset clears both so the holder drops the views.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class ProductOptionExcludeAdapter$ViewHolder$$ViewInjector<T extends ProductOptionExcludeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Both ids are required, so a layout lacking either one fails at injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_option_exclude_item_name, "field 'itemNameTextView'");
    target.itemNameTextView = finder.castView(view, R.id.tv_product_option_exclude_item_name, "field 'itemNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_product_option_exclude_replacement_item_name, "field 'replacementItemNameTextView'");
    target.replacementItemNameTextView = finder.castView(view, R.id.tv_product_option_exclude_replacement_item_name, "field 'replacementItemNameTextView'");
  }

  @Override public void reset(T target) {
    target.itemNameTextView = null;
    target.replacementItemNameTextView = null;
  }
}
