/*
 * Feeds a two-page pager with the login page at position 0 and the register page at 1. Each page
 * is created on first request and kept, so the host gets the same instances through the getters.
 * Titles come from the constructor's array, which needs at least two entries.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LoginRegisterFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    public LoginRegisterFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Returns null until the pager has asked for page 1.
     */
    public RegisterFragment getRegisterFragment() {
        return registerFragment;
    }

    public LoginFragment getLoginFragment() {
        return loginFragment;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position) {
            case 1:
                if (registerFragment == null) {
                    registerFragment = RegisterFragment.newInstance();
                }
                fragment = registerFragment;
                break;
            // Any position other than 1 yields the login page.
            default:
                if (loginFragment == null) {
                    loginFragment = LoginFragment.newInstance();
                }
                fragment = loginFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
