/*
 * Supplies the two restaurant-detail pages, general info first and menus second, with each page
 * title taken from the given array by position.
 */
package com.mimelin.yemeksepeti.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimelin.yemeksepeti.app.ui.fragment.RestaurantDetailGeneralInfoFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.RestaurantDetailMenusFragment;

public class RestaurantDetailPagerAdapter extends FragmentPagerAdapter {

    private static final int FRAGMENT_COUNT = 2;
    /**
     * The same Bundle is set as the arguments of every fragment created, so both pages read the
     * same values.
     */
    private final Bundle fragmentBundle;
    /**
     * Needs at least FRAGMENT_COUNT entries, because getPageTitle indexes it directly by position.
     */
    private String[] titles;

    public RestaurantDetailPagerAdapter(FragmentManager fm, Bundle args, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragmentBundle = args;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new RestaurantDetailGeneralInfoFragment();
                break;
            case 1:
                fragment = new RestaurantDetailMenusFragment();
                break;
            // getCount limits positions to 0 and 1, so this blank Fragment is reached only if the
            // count is raised without adding a case.
            default:
                fragment = new Fragment();
                break;
        }
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
