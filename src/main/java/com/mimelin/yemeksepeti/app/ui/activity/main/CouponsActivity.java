/*
 * Shows coupon pages in a ViewPager and waits for an ApplyCouponResultEvent on the event bus. On
 * success it shows a confirmation toast and navigates up; on failure it shows the event's error
 * message. Registration spans onStart to onStop, so results posted while the screen is stopped are
 * not received here.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.ApplyCouponResultEvent;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.CouponsPagerAdapter;

public class CouponsActivity extends BaseActivity {

    @InjectView(R.id.coupons_fragment_container)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_activity);
        ButterKnife.inject(this);
        // Pages come from CouponsPagerAdapter on the support fragment manager; inject must have
        // set viewPager first.
        viewPager.setAdapter(new CouponsPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes to the parent activity declared for this one instead of
                // just finishing.
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Subscribe
    public void onApplyCouponResult(ApplyCouponResultEvent event) {
        if (event.isSuccess()) {
            showCentralToast(getString(R.string.coupon_applied_to_basket_message), false);
            NavUtils.navigateUpFromSameTask(this);
        } else {
            showCentralToast(event.getErrorMessage(), false);
        }
    }
}
