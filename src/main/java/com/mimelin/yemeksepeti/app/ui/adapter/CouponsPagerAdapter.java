package com.mimelin.yemeksepeti.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimelin.yemeksepeti.app.ui.fragment.CouponsFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.ForeignCouponsFragment;

/**
 * Two fixed pages: the user's coupons and the partner campaigns. Each page names itself in its
 * own title line.
 */
public class CouponsPagerAdapter extends FragmentPagerAdapter {

    private static final int FRAGMENT_COUNT = 2;

    public CouponsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the campaigns page. FragmentPagerAdapter calls this
        // only when no fragment exists yet for that position.
        return position == 0 ? new CouponsFragment() : new ForeignCouponsFragment();
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }
}
