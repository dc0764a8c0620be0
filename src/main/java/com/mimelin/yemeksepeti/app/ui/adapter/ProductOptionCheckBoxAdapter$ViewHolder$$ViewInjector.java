/*
 * Connects a checkbox-row holder to its views. inject looks up each of seven ids under the given
 * source, casts the found view to the type of the field it fills and stores it there, while reset
 * drops all seven references. Each description string names the field it serves, so a failed
 * lookup or cast can point to that field.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class ProductOptionCheckBoxAdapter$ViewHolder$$ViewInjector<T extends ProductOptionCheckBoxAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Lookups run one after another through a single reused local. findRequiredView does not accept
   * a missing id, so the layout must hold all seven, including the second option's ids, even when
   * that part is later hidden.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.option_name_1, "field 'optionName1'");
    target.optionName1 = finder.castView(view, R.id.option_name_1, "field 'optionName1'");
    view = finder.findRequiredView(source, R.id.option_price_1, "field 'optionPrice1'");
    target.optionPrice1 = finder.castView(view, R.id.option_price_1, "field 'optionPrice1'");
    view = finder.findRequiredView(source, R.id.checkbox_1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.checkbox_1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.option_name_2, "field 'optionName2'");
    target.optionName2 = finder.castView(view, R.id.option_name_2, "field 'optionName2'");
    view = finder.findRequiredView(source, R.id.option_price_2, "field 'optionPrice2'");
    target.optionPrice2 = finder.castView(view, R.id.option_price_2, "field 'optionPrice2'");
    view = finder.findRequiredView(source, R.id.checkbox_2, "field 'checkBox2'");
    target.checkBox2 = finder.castView(view, R.id.checkbox_2, "field 'checkBox2'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
  }

  /**
   * Clears every injected field, so the holder no longer refers to any row view.
   */
  @Override public void reset(T target) {
    target.optionName1 = null;
    target.optionPrice1 = null;
    target.checkBox1 = null;
    target.optionName2 = null;
    target.optionPrice2 = null;
    target.checkBox2 = null;
    target.layout2 = null;
  }
}
