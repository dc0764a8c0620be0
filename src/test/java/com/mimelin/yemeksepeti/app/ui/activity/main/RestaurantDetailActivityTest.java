/*
 * Opens restaurant screens the way a user does, through the splash screen's main menu, and checks
 * the menu tab, the general-info tab and a closed branch. openFromMainMenu writes the chosen
 * branch into AppDataManager before the splash screen starts, then returns the intent the menu tap
 * recorded; callers build RestaurantDetailActivity from it. openKadikoy and row serve as shared
 * helpers for ProductDetailActivityTest too. Menu data loads asynchronously, so every entry point
 * waits until the expandable list has its groups.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.mimelin.yemeksepeti.app.AppTestSupport;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opening the restaurant from the main menu: its status, main info (general-info tab) and menu
 * (menu tab), through the services' stand-in.
 */
public class RestaurantDetailActivityTest extends StandInTest {

    /** Stores the branch as branch selection does, and taps an entry of the main menu. */
    static Intent openFromMainMenu(AppDataManager data, String catalog, String category, String name, int entry) throws Exception {
        // Branch selection stores both the chosen Catalog and the catalog, category and display
        // names; the splash screen reads these, so all of them are set before launch.
        Catalog chosen = new Catalog();
        chosen.setCatalogName(catalog);
        data.setChosenCatalog(chosen);
        data.setCatalogName(catalog);
        data.setCategoryName(category);
        data.setDisplayName(name);
        SplashScreenActivity splash = AppTestSupport.<SplashScreenActivity>launch().get();
        ViewGroup parent = splash.findViewById(R.id.parent);
        // The splash screen builds its layout after startup work, so the "later" choice is polled
        // until it appears.
        waitUntil(() -> parent.findViewById(R.id.later_layout) != null);
        parent.findViewById(R.id.later_layout).performClick();
        // entry is the id of the main-menu item to tap, and it shows only after "later" is chosen.
        waitUntil(() -> parent.findViewById(entry) != null);
        parent.findViewById(entry).performClick();
        // Robolectric records the start without running it, so the caller builds the restaurant
        // screen from this intent.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Opens the Kadıköy restaurant and waits for its menu. */
    static RestaurantDetailActivity openKadikoy(AppDataManager data) throws Exception {
        Intent intent = openFromMainMenu(data, "TR_ISTANBUL", "kadikoy", "Kadıköy Branch", R.id.menu_layout);
        RestaurantDetailActivity activity = Robolectric.buildActivity(RestaurantDetailActivity.class, intent).setup().get();
        // The menu is ready when the list has Kadıköy's three groups; row lookups before this
        // would fail.
        waitUntil(() -> activity.findViewById(R.id.elvBasic) != null
                && ((ExpandableListView) activity.findViewById(R.id.elvBasic)).getExpandableListAdapter().getGroupCount() == 3);
        return activity;
    }

    /**
     * Builds a fresh row view through the adapter (null convertView), so it works for rows that
     * are not on screen; clicks on its buttons run the adapter's own listeners.
     */
    static View row(RestaurantDetailActivity activity, int group, int child) {
        ExpandableListView list = activity.findViewById(R.id.elvBasic);
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    @Test
    public void opensOnTheMenuWithGeneralInfoBeside() throws Exception {
        RestaurantDetailActivity activity = openKadikoy(data);
        assertEquals("Kadıköy Branch", activity.getActionBar().getTitle());
        ExpandableListView list = activity.findViewById(R.id.elvBasic);
        ExpandableListAdapter menu = list.getExpandableListAdapter();
        // Page 1 of the pager is the menu tab, so the screen opens on the menu, with general info
        // on page 0.
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.restaurant_detail_fragment_container)).getCurrentItem());
        assertEquals("BURGERS", text(menu.getGroupView(1, true, null, list), R.id.tvMenusHeaderName));

        View margherita = row(activity, 0, 0);
        assertEquals("Margherita Pizza", text(margherita, R.id.tvMenusRowName));
        assertEquals("30,00 TL", text(margherita, R.id.tvMenusRowPrice));
        // A row without a discount hides the layout that shows the second price.
        assertEquals(View.GONE, margherita.findViewById(R.id.lytMenusRowPriceLiner).getVisibility());
        View discounted = row(activity, 0, 1);
        assertEquals("29,00 TL", text(discounted, R.id.tvMenusRowPrice));
        // A discounted row shows 29,00 as its price and 34,00 in the second price view, and that
        // layout becomes visible.
        assertEquals("34,00 TL", text(discounted, R.id.tvMenusRowPriceDiscount));
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.lytMenusRowPriceLiner).getVisibility());
        // Row 2 of group 2 keeps its space but hides the quick-add button.
        assertEquals(View.INVISIBLE, row(activity, 2, 2).findViewById(R.id.ivMenusRowAdd).getVisibility());

        // The general-info tab: the restaurant's data and its lists in dialogs.
        View info = activity.findViewById(R.id.general_info_name).getRootView();
        assertEquals("Kadıköy Branch", text(info, R.id.general_info_name));
        assertEquals("Caferağa Mah. Moda Cad. 12, Kadıköy, İstanbul", text(info, R.id.general_info_address));
        info.findViewById(R.id.general_info_working_hours).performClick();
        ListView hours = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvAlertDialog);
        assertEquals(7, hours.getAdapter().getCount());
        // Position 4 is Friday, so the list runs from Monday; Friday's hours run past midnight.
        View friday = hours.getAdapter().getView(4, null, hours);
        assertEquals("Friday", text(friday, R.id.tvAlertDialogListItemDay));
        assertEquals("11:00 - 01:00", text(friday, R.id.tvAlertDialogListItemHour));
        info.findViewById(R.id.general_info_payment_methods).performClick();
        ListView methods = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvAlertDialog);
        // Payment methods open in the same dialog list layout as the hours; the third entry is
        // online card.
        assertEquals(3, methods.getAdapter().getCount());
        assertEquals("Online credit card", text(methods.getAdapter().getView(2, null, methods), R.id.tvAlertDialogListItem));
    }

    @Test
    public void closedRestaurantShowsItsCloseMessageAndCloses() throws Exception {
        Intent intent = openFromMainMenu(data, "TR_ISTANBUL", "besiktas", "Beşiktaş Branch", R.id.menu_layout);
        RestaurantDetailActivity activity = Robolectric.buildActivity(RestaurantDetailActivity.class, intent).setup().get();
        // A closed branch shows its close message in an alert instead of loading the menu.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Our Beşiktaş branch is closed for renovation until next week.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button's finish is posted, so the main looper runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
