/*
 * Binds three views of a SplashScreenActivity: inject looks up logo_strip, parent and
 * restaurant_name in the given source and stores them, cast, in the target's fields, and reset
 * clears those fields back to null.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.mimelin.yemeksepeti.app.R;

public class SplashScreenActivity$$ViewInjector<T extends SplashScreenActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a missing id fails here with the quoted field name instead
		// of leaving the field null.
		view = finder.findRequiredView(source, R.id.logo_strip, "field 'logoStrip'");
		target.logoStrip = finder.castView(view, R.id.logo_strip, "field 'logoStrip'");
		view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
		target.parent = finder.castView(view, R.id.parent, "field 'parent'");
		view = finder.findRequiredView(source, R.id.restaurant_name, "field 'restaurantNameTextView'");
		target.restaurantNameTextView = finder.castView(view, R.id.restaurant_name, "field 'restaurantNameTextView'");
	}

	@Override public void reset(T target) {
		target.logoStrip = null;
		target.parent = null;
		target.restaurantNameTextView = null;
	}
}
