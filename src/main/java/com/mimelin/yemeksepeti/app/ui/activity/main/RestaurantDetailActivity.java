/*
 * Shows one restaurant's details in two swipeable tabs, but only after the restaurant is confirmed
 * open. onCreate sets the action bar title from an intent extra and asks the catalog service for
 * the restaurant status. If the restaurant is available for order, a second request fetches the
 * main info; that info is serialized to JSON and passed through a Bundle to the pager adapter. If
 * it is closed, the activity finishes with a warning dialog carrying the close message. Between
 * onStart and onStop the activity is on the event bus, so a basket change rebuilds the options
 * menu with a fresh item count.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.RestaurantTabSelectedEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMainInfo;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantStatus;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantMainInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantStatusRequest;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantMainInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantStatusResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantDetailPagerAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.viewpagerindicator.TabPageIndicator;

public class RestaurantDetailActivity extends BaseActivity {

    /**
     * Bundle key under which the restaurant main info JSON reaches the pager's fragments.
     */
    public static final String RESTAURANT_MAIN_INFO = "RestaurantMainInfo";
    public static final String INTENT_EXTRA_RESTAURANT_DISPLAY_NAME = "restaurantDisplayName";
    public static final String INTENT_EXTRA_RESTAURANT_CATALOG_NAME = "restaurantCatalogName";
    /**
     * The category name read from this extra is sent with both the status request and the main
     * info request.
     */
    public static final String INTENT_EXTRA_RESTAURANT_CATEGORY_NAME = "restaurantCategoryName";
    @InjectView(R.id.restaurant_detail_fragment_container) ViewPager viewPager;
    @InjectView(R.id.indicator) TabPageIndicator indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.restaurant_detail_activity);
        // Must follow setContentView, so that viewPager and indicator can be found in the inflated
        // layout.
        ButterKnife.inject(this);

        getSupportActionBar().setTitle(getIntent().getStringExtra(INTENT_EXTRA_RESTAURANT_DISPLAY_NAME));

        // Starts the request chain. The pager has no adapter until both responses succeed.
        getRestaurantStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.basket_menu, menu);
        final MenuItem item = menu.findItem(R.id.basket);
        // The basket item uses a custom action view, so taps on it are forwarded by hand through
        // the listener below.
        final RelativeLayout badgeLayout = (RelativeLayout) MenuItemCompat.getActionView(item);
        TextView basketCountTextView = (TextView) badgeLayout.findViewById(R.id.basket_count);
        ImageView basketIcon = (ImageView) badgeLayout.findViewById(R.id.basket_icon);
        // The count is read each time the menu is built. onBasketUpdated invalidates the menu so
        // that this runs again.
        basketCountTextView.setText(String.format("%d", basketManager.getLineItemCount()));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        };

        badgeLayout.setOnClickListener(listener);
        basketIcon.setOnClickListener(listener);

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Basket events are received only while the activity is started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, the reverse of the order used in onStart.
        bus.unregister(this);
        super.onStop();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.basket) {
            startActivity(BasketActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First step of the chain. An open restaurant leads to getRestaurantInfo; a closed one ends
     * the activity.
     */
    private void getRestaurantStatus() {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        final String categoryName = getIntent().getStringExtra(INTENT_EXTRA_RESTAURANT_CATEGORY_NAME);
        RestResponseCallback<RestaurantStatusResponse> restaurantStatusCallback = new RestResponseCallback<RestaurantStatusResponse>(this) {
            @Override public void onSuccess(TypedRootResponse<RestaurantStatusResponse> rootRestResponse) {
                RestaurantStatus restaurantStatus = rootRestResponse.getRestResponse().getRestaurantStatus();
                if (restaurantStatus.isAvailableForOrder()) {
                    getRestaurantInfo();
                } else {
                    // Hides the progress indicator before the dialog that ends the activity, since
                    // no second request follows on this path.
                    hideProgress();
                    finishWithDialog(getString(R.string.warning), restaurantStatus.getCloseMessage());
                }
            }
        };

        serviceManager.getCatalogService().getRestaurantStatus(
                new RestaurantStatusRequest(ysRequest, categoryName),
                restaurantStatusCallback);
    }

    /**
     * Second step, reached only when the status says the restaurant is available for order.
     */
    private void getRestaurantInfo() {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        final String categoryName = getIntent().getStringExtra(INTENT_EXTRA_RESTAURANT_CATEGORY_NAME);
        RestResponseCallback<RestaurantMainInfoResponse> restaurantMainInfoCallback = new RestResponseCallback<RestaurantMainInfoResponse>(this) {
            @Override public void onSuccess(TypedRootResponse<RestaurantMainInfoResponse> rootRestResponse) {
                super.onSuccess(rootRestResponse);
                onRestaurantInfoSuccess(rootRestResponse);
            }
        };

        serviceManager.getCatalogService().getRestaurantMainInfo(
                new RestaurantMainInfoRequest(ysRequest, categoryName),
                restaurantMainInfoCallback);
    }

    private void onRestaurantInfoSuccess(TypedRootResponse<RestaurantMainInfoResponse> rootRestResponse) {
        RestaurantMainInfo restaurantMainInfo = rootRestResponse.getRestResponse().getRestaurantInfo();
        // The model is turned into a JSON string so it can travel in the fragment Bundle as a
        // plain string.
        String restaurantMainInfoJson = gson.toJson(restaurantMainInfo);

        setUpViewPager(restaurantMainInfoJson);
    }

    private void setUpViewPager(String restaurantMainInfoJson) {
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString(RESTAURANT_MAIN_INFO, restaurantMainInfoJson);
        // Tab order: index 0 is general info, index 1 is menus.
        String[] titles = {getString(R.string.general_info), getString(R.string.menus)};

        RestaurantDetailPagerAdapter restaurantDetailPagerAdapter = new RestaurantDetailPagerAdapter(
                getSupportFragmentManager(),
                fragmentBundle,
                titles);

        viewPager.setAdapter(restaurantDetailPagerAdapter);
        // The indicator is shown and bound only now that the pager has an adapter.
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(viewPager);
        // Opens on index 1, the menus tab, rather than general info.
        indicator.setCurrentItem(1);

        indicator.setOnTabReselectedListener(new TabPageIndicator.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position) {
                // Tapping the tab that is already selected posts its position on the bus.
                bus.post(new RestaurantTabSelectedEvent(position));
            }
        });
    }

    @Subscribe @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBasketUpdated(BasketUpdatedEvent basketUpdatedEvent) {
        // Makes onCreateOptionsMenu run again, so the badge shows the updated line item count.
        invalidateOptionsMenu();
    }
}
