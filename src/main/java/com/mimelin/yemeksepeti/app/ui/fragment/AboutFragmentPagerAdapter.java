/*
 * Feeds a view pager one ImageFragment per entry of the images array, each built from the whole
 * array, its own position and the shared clickable flag.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AboutFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] images;
    private boolean clickable;

    public AboutFragmentPagerAdapter(FragmentManager fm, String[] images, boolean clickable) {
        super(fm);
        this.images = images;
        this.clickable = clickable;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(images, position, clickable);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so an empty array gives a pager with no pages.
        return images.length;
    }
}
