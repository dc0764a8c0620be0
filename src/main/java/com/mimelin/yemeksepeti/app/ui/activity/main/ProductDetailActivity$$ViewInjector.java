/*
 * Binds the views of ProductDetailActivity's layout to its fields and connects three buttons to
 * its methods using ButterKnife's Finder. inject looks up each id in source with findRequiredView,
 * casts the view to the field's type and assigns it. It then installs debounced click listeners
 * that call decreaseQuantity, increaseQuantity and addToBasket on the target. reset clears the
 * same eight view fields after the views are no longer needed.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimelin.yemeksepeti.app.R;

public class ProductDetailActivity$$ViewInjector<T extends ProductDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each quoted description names the field or method the id is bound to; Finder uses it in the
   * error it raises when a required view is not found or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.lyt_product_detail_activity_options_container, "field 'productDetailContainer'");
    target.productDetailContainer = finder.castView(view, R.id.lyt_product_detail_activity_options_container, "field 'productDetailContainer'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_detail, "field 'productDetail'");
    target.productDetail = finder.castView(view, R.id.product_detail, "field 'productDetail'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.decrease_quantity, "method 'decreaseQuantity'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // runs its posted re-enable step, so a rapid double tap calls decreaseQuantity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.decreaseQuantity();
      }
    });
    view = finder.findRequiredView(source, R.id.increase_quantity, "method 'increaseQuantity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.increaseQuantity();
      }
    });
    view = finder.findRequiredView(source, R.id.add_to_basket, "method 'addToBasket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.addToBasket();
      }
    });
  }

  /**
   * Only the eight view fields are nulled; the click listeners set in inject remain on their
   * views.
   */
  @Override public void reset(T target) {
    target.headerLayout = null;
    target.productDetailContainer = null;
    target.background = null;
    target.icon = null;
    target.productName = null;
    target.productDetail = null;
    target.price = null;
    target.quantity = null;
  }
}
