/*
 * Drives the product screen end to end under Robolectric: a tap on a menu row of the Kadıköy
 * restaurant starts ProductDetailActivity, and the test builds that activity from the started
 * intent. Each option change waits for the price the services send back. A finished choice reaches
 * the shared BasketManager, which basket() reads from the Application. The other tests cover the
 * quick-add button on menu rows: it adds at once, opens the product when a choice is required, or
 * asks first when the basket belongs to another restaurant. Every helper waits with waitUntil,
 * because prices, baskets and started screens arrive asynchronously.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.rest.model.LineItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A product from the restaurant's menu: its options of each type and quantity priced by the
 * stand-in, the add to the basket, and the quick add from the menu.
 */
public class ProductDetailActivityTest extends StandInTest {

    /**
     * Reads the BasketManager the Application owns, so each assertion sees the basket the screens
     * changed, not a copy.
     */
    private static BasketManager basket() {
        return ((Application) RuntimeEnvironment.getApplication()).getBasketManager();
    }

    /** Taps a product row of the menu and opens the product screen it starts. */
    private static ProductDetailActivity openProduct(RestaurantDetailActivity restaurant, int flatPosition, int group, int child)
            throws Exception {
        // The restaurant's menu list, with group headers and product rows.
        ExpandableListView list = restaurant.findViewById(R.id.elvBasic);
        // Empties the queue of started-for-result intents, so the intent read after the tap
        // belongs to this product and not to an earlier start.
        while (shadowOf(restaurant).getNextStartedActivityForResult() != null) {
            // The screens started before (the restaurant itself) are listed here too.
        }
        // The row view comes from the adapter, and flatPosition counts group headers as rows too:
        // callers pass 1 for the first product of group 0 and 4 for the first product of group 1.
        list.performItemClick(RestaurantDetailActivityTest.row(restaurant, group, child), flatPosition, 0);
        // The activity starts after the click is handled, so the test polls the queue instead of
        // reading it at once.
        waitUntil(() -> shadowOf(restaurant).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(restaurant).getNextStartedActivityForResult().intent;
        // Robolectric only records the start, so the product screen is built here from the
        // recorded intent.
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // An empty price means the first price fetch has not returned yet; callers compare prices
        // only after this.
        waitUntil(() -> text(product, R.id.price).length() > 0);
        return product;
    }

    /**
     * Option views are the container's children, in the order the product lists its option groups
     * (here size, extra cheese, exclusions).
     */
    private static View option(ProductDetailActivity product, int index) {
        return ((ViewGroup) product.findViewById(R.id.lyt_product_detail_activity_options_container)).getChildAt(index);
    }

    /** Waits for the stand-in's price after a change. */
    private static void waitForPrice(ProductDetailActivity product, String price) throws Exception {
        // Polls until the price label equals the expected text exactly, so a stale label from
        // before the change never passes.
        waitUntil(() -> text(product, R.id.price).equals(price));
    }

    @Test
    public void choosesOptionsOfEachTypeAndQuantityThenAddsToBasket() throws Exception {
        RestaurantDetailActivity restaurant = RestaurantDetailActivityTest.openKadikoy(data);
        ProductDetailActivity product = openProduct(restaurant, 1, 0, 0);
        assertEquals("Margherita Pizza", text(product, R.id.product_name));
        assertEquals("30,00 TL", text(product, R.id.price));
        waitUntil(() -> showsPicture(product.findViewById(R.id.background)));
        // Three option groups: a size spinner, a checkbox and an exclusion list.
        assertEquals(3, ((ViewGroup) product.findViewById(R.id.lyt_product_detail_activity_options_container)).getChildCount());

        // Select: the size (index 0 is "choose").
        Spinner size = option(product, 0).findViewById(R.id.option_spinner);
        // Position 0 is the "choose" prompt, so real sizes start at 1 and position 2 is the second
        // size.
        assertEquals(app.getString(R.string.choose), size.getAdapter().getItem(0));
        // Calls the listener directly with position 2, as a user selection would, and that
        // selection triggers a price fetch: 30,00 becomes 38,00.
        size.getOnItemSelectedListener().onItemSelected(size, null, 2, 2);
        waitForPrice(product, "38,00 TL");
        // The option view is looked up again, because the spinner has to keep position 2 after the
        // price update redraws the screen.
        assertEquals(2, ((Spinner) option(product, 0).findViewById(R.id.option_spinner)).getSelectedItemPosition());

        // CheckBox: extra cheese.
        option(product, 1).findViewById(R.id.checkbox_1).performClick();
        // Extra cheese adds 3,50: 38,00 becomes 41,50.
        waitForPrice(product, "41,50 TL");

        // Exclude: no mozzarella, vegan cheese instead; kept on screen until the next fetch.
        ((ViewGroup) option(product, 2).findViewById(R.id.option_items)).getChildAt(1).performClick();
        // Tapping an excluded item opens a picker dialog of replacements; item 2 is chosen.
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        picker.clickOnItem(2);
        // The price is checked right away and is still 41,50, because choosing a replacement does
        // not fetch a new price.
        assertEquals("41,50 TL", text(product, R.id.price));

        // Quantity: the whole choice, twice.
        product.findViewById(R.id.increase_quantity).performClick();
        // 87,00 is not twice 41,50 (83,00), so the fetch prices the replacement chosen earlier as
        // well: 2 × 43,50.
        waitForPrice(product, "87,00 TL");
        assertEquals("2", text(product, R.id.quantity));
        // The checkbox and the replacement text must survive the redraw that follows the quantity
        // fetch.
        assertTrue(((android.widget.CheckBox) option(product, 1).findViewById(R.id.checkbox_1)).isChecked());
        View mozzarella = ((ViewGroup) option(product, 2).findViewById(R.id.option_items)).getChildAt(1);
        assertEquals("Vegan cheese instead", ((TextView) mozzarella.findViewById(R.id.tv_product_option_exclude_replacement_item_name)).getText().toString());

        // Adding finishes the screen once the basket holds the line.
        product.findViewById(R.id.add_to_basket).performClick();
        waitUntil(() -> basket().getLineItemCount() == 1);
        assertTrue(product.isFinishing());
        LineItem line = basket().getLineItems().get(0);
        assertEquals("Margherita Pizza", line.getProductDisplayName());
        assertEquals(2, line.getQuantity());
        // The line's extended price is the quantity times the unit price, held without the
        // currency suffix.
        assertEquals("87,00", line.getExtendedPrice());
        // The basket records the restaurant category it was filled from; the other-restaurant test
        // depends on this.
        assertEquals("kadikoy", basket().getRestaurantCategoryName());
    }

    @Test
    public void addWithoutARequiredChoiceIsRefused() throws Exception {
        RestaurantDetailActivity restaurant = RestaurantDetailActivityTest.openKadikoy(data);
        // Flat position 4 is the first row of group 1, the burger menu, which has a required
        // choice.
        ProductDetailActivity product = openProduct(restaurant, 4, 1, 0);
        assertEquals("Burger Menu", text(product, R.id.product_name));
        product.findViewById(R.id.add_to_basket).performClick();
        // The refusal is a toast, checked without waiting, so validation happens on the tap before
        // any request.
        assertEquals(app.getString(R.string.selection_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(product.isFinishing());
    }

    @Test
    public void quickAddFromTheMenu() throws Exception {
        RestaurantDetailActivity restaurant = RestaurantDetailActivityTest.openKadikoy(data);
        // Row 0 of group 2 has no required options, so its add button puts it straight into the
        // basket.
        RestaurantDetailActivityTest.row(restaurant, 2, 0).findViewById(R.id.ivMenusRowAdd).performClick();
        waitUntil(() -> basket().getLineItemCount() == 1);
        assertEquals(app.getString(R.string.added_to_basket), ShadowToast.getTextOfLatestToast());
        assertEquals("Ayran", basket().getLineItems().get(0).getProductDisplayName());
    }

    @Test
    public void quickAddOfAProductWithRequiredOptionsOpensTheProduct() throws Exception {
        RestaurantDetailActivity restaurant = RestaurantDetailActivityTest.openKadikoy(data);
        // The burger's add button opens the product screen instead, with a toast that names the
        // missing choice.
        RestaurantDetailActivityTest.row(restaurant, 1, 0).findViewById(R.id.ivMenusRowAdd).performClick();
        waitUntil(() -> shadowOf(restaurant).peekNextStartedActivity() != null);
        Intent intent = shadowOf(restaurant).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("burger-menu", intent.getStringExtra("productId"));
        assertEquals("Please choose: Drink.", ShadowToast.getTextOfLatestToast());
        // The product screen gets the current basket's id, and the basket stays empty until the
        // user completes the choice.
        assertEquals(basket().getBasketId(), intent.getStringExtra("basketId"));
        assertEquals(0, basket().getLineItemCount());
    }

    @Test
    public void quickAddFromAnotherRestaurantAsksThenUsesTheNewBasket() throws Exception {
        // Opens Çankaya first and fills its basket, so the later Kadıköy add meets a basket from
        // another restaurant.
        Intent cankaya = RestaurantDetailActivityTest.openFromMainMenu(data, "TR_ANKARA", "cankaya", "Çankaya Branch", R.id.menu_layout);
        ActivityController<RestaurantDetailActivity> controller = Robolectric.buildActivity(RestaurantDetailActivity.class, cankaya).setup();
        RestaurantDetailActivity first = controller.get();
        waitUntil(() -> first.findViewById(R.id.elvBasic) != null
                && ((ExpandableListView) first.findViewById(R.id.elvBasic)).getExpandableListAdapter().getGroupCount() == 1);
        RestaurantDetailActivityTest.row(first, 0, 1).findViewById(R.id.ivMenusRowAdd).performClick();
        waitUntil(() -> basket().getLineItemCount() == 1);
        String cankayaBasket = basket().getBasketId();
        // The first screen is paused and stopped so that only the Kadıköy screen is in front.
        controller.pause().stop();

        // Reuses Çankaya's intent and swaps the restaurant extras, which opens Kadıköy the same
        // way the main menu would.
        Intent kadikoy = new Intent(cankaya).putExtra("restaurantCategoryName", "kadikoy")
                .putExtra("restaurantCatalogName", "TR_ISTANBUL").putExtra("restaurantDisplayName", "Kadıköy Branch");
        RestaurantDetailActivity restaurant = Robolectric.buildActivity(RestaurantDetailActivity.class, kadikoy).setup().get();
        waitUntil(() -> restaurant.findViewById(R.id.elvBasic) != null
                && ((ExpandableListView) restaurant.findViewById(R.id.elvBasic)).getExpandableListAdapter().getGroupCount() == 3);
        RestaurantDetailActivityTest.row(restaurant, 1, 0).findViewById(R.id.ivMenusRowAdd).performClick();
        // The dialog's message names the restaurant the new basket is for.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Kadıköy Branch"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The burger needs a choice: the product screen opens on the new basket, not Çankaya's.
        waitUntil(() -> shadowOf(restaurant).peekNextStartedActivity() != null);
        Intent intent = shadowOf(restaurant).getNextStartedActivity();
        assertEquals("burger-menu", intent.getStringExtra("productId"));
        // The product intent carries a basket id other than Çankaya's, yet the BasketManager still
        // reports Çankaya's id at this point.
        assertNotEquals(cankayaBasket, intent.getStringExtra("basketId"));
        assertEquals(cankayaBasket, basket().getBasketId());
    }
}
