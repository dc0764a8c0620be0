/*
 * Drives the about page the way the main menu opens it: openFromMainMenu from the restaurant
 * detail test builds the intent, then the test waits on the page's texts, which arrive from the
 * services after setup. The first test also goes through the gallery pager into the full-screen
 * viewer. It checks that the intent between the two screens carries the tapped position and the
 * gallery's image addresses. The second test covers a closed branch whose gallery block is gone.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/**
 * The branch's about page from the main menu, with its gallery and the full-screen image.
 */
public class AboutActivityTest extends StandInTest {

    @Test
    public void showsTheBranchAndOpensAGalleryImageFullScreen() throws Exception {
        Intent intent = RestaurantDetailActivityTest.openFromMainMenu(data, "TR_ISTANBUL", "kadikoy", "Kadıköy Branch", R.id.about_layout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // setup() returns before the branch details are loaded, so without this wait on a
        // non-empty about text every assertion below would race the reply.
        waitUntil(() -> about.findViewById(R.id.about_text) != null && text(about, R.id.about_text).length() > 0);
        assertEquals("Our first branch, by the sea in Moda, baking pizzas in a stone oven since 2009.", text(about, R.id.about_text));
        assertEquals("35 min", text(about, R.id.delivery_time));
        assertEquals(app.getString(R.string.open), text(about, R.id.status));
        String[] hours = {"11:00 - 23:00", "11:00 - 23:00", "11:00 - 23:00", "11:00 - 23:00", "11:00 - 01:00", "12:00 - 01:00", "12:00 - 22:00"};
        // The seven entries run from Monday to Sunday: getDayOfWeek().getValue() is 1 for Monday
        // and 7 for Sunday, so a Friday (5) expects index 4, "11:00 - 01:00".
        assertEquals(hours[LocalDate.now().getDayOfWeek().getValue() - 1], text(about, R.id.delivery_hours));

        ViewPager pager = about.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, about.findViewById(R.id.gallery_layout).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // waits until the second page's fragment exists before its view is read.
        waitUntil(() -> about.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1") != null);
        // The support library wraps the page's image in a frame of its own.
        ViewGroup page = (ViewGroup) about.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
        waitUntil(() -> showsPicture((ImageView) page.getChildAt(0)));
        page.getChildAt(0).performClick();

        // The click only records the start in Robolectric; the recorded intent is then used to
        // build the full-screen activity by hand.
        Intent full = shadowOf(about).getNextStartedActivity();
        assertEquals(1, full.getIntExtra("position", 0));
        FullScreenImageViewActivity image = Robolectric.buildActivity(FullScreenImageViewActivity.class, full).setup().get();
        ViewPager images = image.findViewById(R.id.pager);
        assertEquals(1, images.getCurrentItem());
        assertEquals(3, images.getAdapter().getCount());
        // The image addresses are built from the services' host property, so the expected values
        // follow whatever port the services listen on.
        String gallery = System.getProperty(ServiceManager.HOST_PROPERTY) + "/gallery/kadikoy-";
        assertArrayEquals(new String[]{gallery + "1.jpg", gallery + "2.jpg", gallery + "3.jpg"},
                full.getStringArrayExtra("gallery"));
    }

    @Test
    public void closedBranchWithoutGallery() throws Exception {
        Intent intent = RestaurantDetailActivityTest.openFromMainMenu(data, "TR_ISTANBUL", "besiktas", "Beşiktaş Branch", R.id.about_layout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        waitUntil(() -> about.findViewById(R.id.about_text) != null && text(about, R.id.about_text).length() > 0);
        assertEquals(app.getString(R.string.closed), text(about, R.id.status));
        assertEquals(View.GONE, about.findViewById(R.id.gallery_layout).getVisibility());
    }
}
