/*
 * Shows a branch's about page: about text, first working-hours entry, delivery time, open or
 * closed status and an optional image gallery in a pager. After onPostCreate, a Runnable posted
 * with a 300 ms delay sets the layout, injects the views and sends a branch-about request built
 * from the shared app data and category name. The response callback then fills each view. The
 * service and data managers come from BaseActivity, and no code may touch the injected fields
 * before that Runnable has run.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.BranchAboutInfo;
import com.mimelin.yemeksepeti.app.rest.request.BranchAboutInfoRequest;
import com.mimelin.yemeksepeti.app.rest.response.BranchAboutInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.AboutFragmentPagerAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.viewpagerindicator.LinePageIndicator;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.indicator)
    LinePageIndicator indicator;

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.delivery_hours)
    TextView deliveryHours;

    @InjectView(R.id.delivery_time)
    TextView deliveryTime;

    @InjectView(R.id.status)
    TextView status;

    @InjectView(R.id.about_text)
    TextView aboutText;

    @InjectView(R.id.gallery_layout)
    RelativeLayout galleryLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout is set only when this Runnable runs, 300 ms later; until then the activity
        // has no content view and every injected field is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.activity_about);
                // Injection has to follow setContentView, since the required ids are looked up in
                // the layout just set.
                ButterKnife.inject(AboutActivity.this);

                BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

                serviceManager.getRestaurantAppService().getBranchAboutInfo(new BranchAboutInfoRequest(ysRequest, appDataManager.getCategoryName()), new RestResponseCallback<BranchAboutInfoResponse>(AboutActivity.this) {

                    @Override
                    public void onSuccess(TypedRootResponse<BranchAboutInfoResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        BranchAboutInfo info = rootResponse.getRestResponse().getBranchAboutInfo();
                        aboutText.setText(info.getAboutText());

                        // Only the first working-hours entry is shown; a null or empty list shows
                        // "-" instead.
                        if (info.getWorkingHours() != null && info.getWorkingHours().size() > 0) {
                            deliveryHours.setText(info.getWorkingHours().get(0));
                        } else {
                            deliveryHours.setText("-");
                        }

                        // %d needs an integer delivery time: a value of 30 gives "30 " followed by
                        // the localized min string.
                        deliveryTime.setText(String.format("%d %s", info.getDeliveryTime(), getString(R.string.min)));
                        if (info.isOpen()) {
                            status.setText(R.string.open);
                            status.setBackgroundResource(R.drawable.open_bg);
                        } else {
                            status.setText(R.string.closed);
                            status.setBackgroundResource(R.drawable.close_bg);
                        }
                        // A null or empty gallery array hides the gallery layout; otherwise the
                        // layout is shown and the pager gets an adapter over the gallery items.
                        if (info.getGallery() == null || info.getGallery().length == 0) {
                            galleryLayout.setVisibility(View.GONE);
                        } else {
                            galleryLayout.setVisibility(View.VISIBLE);
                            AboutFragmentPagerAdapter adapter = new AboutFragmentPagerAdapter(getSupportFragmentManager(), info.getGallery(),true);
                            pager.setAdapter(adapter);
                            // The indicator is bound only after the pager has its adapter, which
                            // setViewPager needs to be set already.
                            indicator.setViewPager(pager);
                        }
                    }
                });
            }
        }, 300);


    }
}
