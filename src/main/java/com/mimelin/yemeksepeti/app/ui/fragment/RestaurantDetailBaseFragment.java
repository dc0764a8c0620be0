package com.mimelin.yemeksepeti.app.ui.fragment;

import com.mimelin.yemeksepeti.app.rest.model.RestaurantMainInfo;
import com.mimelin.yemeksepeti.app.ui.activity.main.RestaurantDetailActivity;

/**
 * Base of the restaurant detail tabs. It reads the restaurant's main info from the arguments, and
 * keeps the fragment on the bus while it is started, so the handlers of a tab receive the basket
 * events.
 */
public class RestaurantDetailBaseFragment extends BaseFragment {

    protected RestaurantMainInfo restaurantMainInfo;

    @Override
    public void onStart() {
        super.onStart();
        // Otto looks up the @Subscribe methods of the runtime class, so the subclass handlers are
        // found from here.
        bus.register(this);
    }

    @Override
    public void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    /**
     * Parses the "RestaurantMainInfo" argument with the app's Gson, the same instance that wrote
     * it, so the field names match.
     */
    protected void generateRestaurantInfo() {
        String json = getArguments().getString(RestaurantDetailActivity.RESTAURANT_MAIN_INFO);
        restaurantMainInfo = gson.fromJson(json, RestaurantMainInfo.class);
    }
}
