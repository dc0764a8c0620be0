/*
 * Hosts a two-page pager of login and register fragments with a tab indicator, opening on the
 * register page when the EXTRA_REGISTER extra is true. Dates picked in DatePickerDialogFragment
 * reach this activity and are passed on to the adapter's register fragment.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.DatePickerDialogFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.LoginRegisterFragmentPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class LoginRegisterActivity extends BaseActivity implements DatePickerDialogFragment.OnDateSetListener {
    /** Boolean extra: true opens the register tab instead of the login tab. */
    public static final String EXTRA_REGISTER = "register";

    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.indicator)
    TabPageIndicator mIndicator;

    private LoginRegisterFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        // Must run after setContentView and before mPager or mIndicator are used, or both fields
        // are still null.
        ButterKnife.inject(this);
        String[] titles = {
                getString(R.string.login),
                getString(R.string.register)
        };
        mAdapter = new LoginRegisterFragmentPagerAdapter(getSupportFragmentManager(), titles);
        mPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mPager);
        // Index 1 is the register title's position in titles and 0 is login's; a missing extra
        // defaults to false and so to login.
        mPager.setCurrentItem(getIntent().getBooleanExtra(EXTRA_REGISTER, false) ? 1 : 0);
    }

    @Override
    public void onDateSet(int day, int month, int year) {
        // Relays day, month and year unchanged, in the same order.
        mAdapter.getRegisterFragment().onDateSet(day, month, year);
    }
}
