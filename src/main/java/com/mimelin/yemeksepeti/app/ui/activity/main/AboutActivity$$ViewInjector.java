/*
 * Binds seven view fields of an AboutActivity to views in its layout and clears them again. inject
 * finds each id in the source, casts the view to the field's declared type and assigns it; reset
 * nulls the same fields, so inject may only run once a layout holding every id has been set.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;
import com.viewpagerindicator.LinePageIndicator;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: ButterKnife fails, naming the quoted field, when an id is absent, so
   * every id here must exist in the current layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.delivery_hours, "field 'deliveryHours'");
    target.deliveryHours = finder.castView(view, R.id.delivery_hours, "field 'deliveryHours'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime'");
    target.deliveryTime = finder.castView(view, R.id.delivery_time, "field 'deliveryTime'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.about_text, "field 'aboutText'");
    target.aboutText = finder.castView(view, R.id.about_text, "field 'aboutText'");
    view = finder.findRequiredView(source, R.id.gallery_layout, "field 'galleryLayout'");
    target.galleryLayout = finder.castView(view, R.id.gallery_layout, "field 'galleryLayout'");
  }
  /**
   * Drops the view references so the target no longer holds the views once they are gone.
   */
  @Override public void reset(T target) {
    target.indicator = null;
    target.pager = null;
    target.deliveryHours = null;
    target.deliveryTime = null;
    target.status = null;
    target.aboutText = null;
    target.galleryLayout = null;
  }
}
