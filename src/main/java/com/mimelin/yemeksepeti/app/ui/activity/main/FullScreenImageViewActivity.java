/*
 * Shows a swipeable gallery of images passed in the intent, with a line indicator, opened at a
 * chosen page.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.AboutFragmentPagerAdapter;
import com.viewpagerindicator.LinePageIndicator;

public class FullScreenImageViewActivity extends BaseActivity {

    @InjectView(R.id.indicator)
    LinePageIndicator indicator;
    @InjectView(R.id.pager)
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_view);
        ButterKnife.inject(this);
        // Callers pass the image strings under "gallery" and the start page under "position"; a
        // missing position opens the first page.
        String[] gallery = getIntent().getStringArrayExtra("gallery");
        int position = getIntent().getIntExtra("position", 0);
        if (gallery == null || gallery.length == 0) {
            // With no images the screen backs out at once.
            onBackPressed();
        } else {
            // The false flag is passed through to AboutFragmentPagerAdapter along with the image
            // strings.
            AboutFragmentPagerAdapter adapter = new AboutFragmentPagerAdapter(getSupportFragmentManager(), gallery, false);
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
            pager.setCurrentItem(position);
        }
    }
}
