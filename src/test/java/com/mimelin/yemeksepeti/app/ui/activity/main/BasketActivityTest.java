/*
 * Exercises the basket screen against live replies from the services: items are added through add,
 * and every check waits until the list or the totals reflect the reply. Several tests change the
 * basket or its coupons through the order service directly, behind the screen's back, so that the
 * screen acts on a state the services no longer hold and must show their refusal or end its
 * progress. The coupons screen is reached by tapping the basket footer and building the activity
 * from the recorded intent. Its pages are then read from the pager by their fragment tags.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.text.InputType;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;
import com.mimelin.yemeksepeti.app.rest.request.ClearBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveCouponRequest;
import com.mimelin.yemeksepeti.app.rest.response.ClearBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveCouponResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.order.ConfirmOrder1Activity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The basket: its lines and totals, quantity, removal and clearing; coupons from the header and
 * the coupons screen; the basket carried over at login. All through the services' stand-in.
 */
public class BasketActivityTest extends StandInTest {

    /**
     * Every test here works in the Kadıköy branch of TR_ISTANBUL; the add calls and the restaurant
     * name in the basket header depend on this choice being made before any screen opens.
     */
    @Before
    public void chooseBranch() {
        data.setCatalogName("TR_ISTANBUL");
        data.setCategoryName("kadikoy");
    }

    /**
     * Asks the adapter for a fresh row view with no recycled view, so its texts come from the
     * adapter's data even when the row is not laid out on screen.
     */
    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.lvMyBasket);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Counts zero while the list has no adapter, which lets waitUntil poll it before the basket's
     * first reply has filled the list.
     */
    private static int rows(Activity screen) {
        ListView list = screen.findViewById(R.id.lvMyBasket);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Taps the basket's coupon footer and opens the coupons screen it starts. */
    private static CouponsActivity couponsScreen(BasketActivity screen) {
        screen.findViewById(R.id.lyt_my_basket_footer_coupon_container).performClick();
        return Robolectric.buildActivity(CouponsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /**
     * Pager pages appear after the screen is set up and their lists fill from a later reply, so
     * the wait requires the tagged fragment, its view and at least one row before the fragment is
     * looked up again and returned.
     */
    private static Fragment couponsPage(CouponsActivity screen, int position) throws InterruptedException {
        String tag = "android:switcher:" + R.id.coupons_fragment_container + ":" + position;
        waitUntil(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null
                    && ((ListView) page.getView().findViewById(R.id.lv_coupons_fragment)).getAdapter().getCount() > 0;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void showsLinesAndTotalsChangesQuantityRemovesAndClears() throws Exception {
        signInAnonymously();
        BasketActivity screen = basketScreen();
        // Nothing has been added yet, so the empty-basket picture shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivMyBasketEmpty).getVisibility());
        add(screen, "pizza-margherita", "2", new KeyValuePair("size", "size-large"), new KeyValuePair("extras", "extra-cheese"));
        add(screen, "ayran", "1");
        // Both add calls are answered asynchronously, and the list reaches two rows only after the
        // basket has been reloaded.
        waitUntil(() -> rows(screen) == 2);

        assertEquals("Kadıköy Branch", text(screen, R.id.tvMyBasketRestaurantName));
        assertEquals("Large, Extra cheese", text(row(screen, 0), R.id.tvMyBasketItemIngredients));
        assertEquals("83,00 TL", text(row(screen, 0), R.id.tvMyBasketItemPrice));
        assertEquals("88,00 TL", text(screen, R.id.tvMyBasketFullAmount));

        // Ayran: change its quantity to 3.
        shadowOf((ListView) screen.findViewById(R.id.lvMyBasket)).performItemClick(1);
        // pick(1) on the ayran row leads to the quantity dialog that the next line reads.
        pick(1);
        AlertDialog quantity = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) quantity.findViewById(R.id.etQuantity)).setText("3");
        quantity.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // With three ayrans the total becomes 83,00 + 3 × 5,00 = 98,00 TL.
        waitUntil(() -> "98,00 TL".equals(text(screen, R.id.tvMyBasketFullAmount)));
        assertEquals("3", text(row(screen, 1), R.id.tvMyBasketItemCount));

        // Remove the pizza.
        shadowOf((ListView) screen.findViewById(R.id.lvMyBasket)).performItemClick(0);
        // pick(2) on the pizza row removes it, which leaves the ayran line alone at 3 × 5,00 =
        // 15,00 TL.
        pick(2);
        waitUntil(() -> rows(screen) == 1);
        assertEquals("Ayran", text(row(screen, 0), R.id.tvMyBasketItemName));
        assertEquals("15,00 TL", text(screen, R.id.tvMyBasketFullAmount));

        screen.findViewById(R.id.tv_home_order_my_basket_footer_clear_basket).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the basket is cleared the full-basket layout is gone, and the shared basket reports
        // itself empty as well as the screen.
        waitUntil(() -> screen.findViewById(R.id.lytMyBasketFull).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivMyBasketEmpty).getVisibility());
        assertTrue(basket.isBasketEmpty());
    }

    @Test
    public void aRemovalOrClearingTheServicesRefuseEndsTheProgress() throws Exception {
        signInAnonymously();
        BasketActivity screen = basketScreen();
        add(screen, "ayran", "1");
        waitUntil(() -> rows(screen) == 1);
        // The basket is emptied elsewhere; the screen still shows its line.
        boolean[] cleared = new boolean[1];
        // Calls the order service directly with the basket's id, without the screen, so the
        // services hold an empty basket while the list still shows the ayran.
        app.getServiceManager().getOrderService().clearBasket(
                new ClearBasketRequest(Utils.createBaseRequestData(data), basket.getBasketId()),
                new RestResponseCallback<ClearBasketResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<ClearBasketResponse> rootResponse) {
                        cleared[0] = true;
                    }
                });
        // The one-element array lets the anonymous callback set a flag that the wait can read.
        waitUntil(() -> cleared[0]);

        shadowOf((ListView) screen.findViewById(R.id.lvMyBasket)).performItemClick(0);
        pick(2);
        // The services refuse this removal because the line is already gone; the progress dialog
        // that the removal opened must still close when that reply arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());

        screen.findViewById(R.id.tv_home_order_my_basket_footer_clear_basket).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmation runs on the main looper; the progress it shows must end with the reply.
        shadowOf(Looper.getMainLooper()).idle();
        // After its positive button and an idle main looper, the confirmation dialog is no longer
        // showing.
        assertFalse(confirm.isShowing());
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void couponFromTheHeaderThenAPartnerCampaignFromTheCouponsScreen() throws Exception {
        // The coupon tests sign in as a registered user rather than anonymously.
        signIn("ada@example.com", "secret1");
        BasketActivity screen = basketScreen();
        add(screen, "pizza-margherita", "1", new KeyValuePair("size", "size-large"));
        View header = screen.findViewById(R.id.lyt_my_basket_coupon_header_container);
        // The header appears only once the services offer a coupon for this basket, so the test
        // waits for it.
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("5 TL off your order", text(header, R.id.tv_my_basket_coupon_header_title));

        header.performClick();
        // The large pizza alone costs 38,00 TL, and the 5 TL coupon brings it to 33,00 TL.
        waitUntil(() -> "33,00 TL".equals(text(screen, R.id.tvMyBasketFullAmount)));
        assertEquals(app.getString(R.string.coupon_applied_to_basket_message), ShadowToast.getTextOfLatestToast());
        TextView before = screen.findViewById(R.id.tvMyBasketFullAmountBeforeDiscount);
        assertEquals("38,00 TL", before.getText().toString());
        // The old total stays visible, drawn with the strike-through paint flag set.
        assertTrue((before.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_my_basket_coupon_entered_icon).getVisibility());

        CouponsActivity coupons = couponsScreen(screen);
        ListView own = couponsPage(coupons, 0).getView().findViewById(R.id.lv_coupons_fragment);
        // Page 0 lists the user's own coupons, and two are offered for this basket.
        assertEquals(2, own.getAdapter().getCount());

        ListView campaigns = couponsPage(coupons, 1).getView().findViewById(R.id.lv_coupons_fragment);
        // Position 1 of the campaigns page is the row with a promo code field; its editable sits
        // inside that field's header layout.
        View bank = campaigns.getAdapter().getView(1, null, campaigns);
        ((EditText) bank.findViewById(R.id.lyt_foreign_coupon_item_promo_code_header)
                .findViewById(R.id.et_foreign_coupon_item_editable)).setText("BANK750");
        bank.findViewById(R.id.b_foreign_coupon_item_apply).performClick();
        // The bank code takes the discounted 33,00 TL down to 25,50 TL, and the basket then holds
        // both codes.
        waitUntil(() -> "25,50 TL".equals(text(screen, R.id.tvMyBasketFullAmount)));
        assertEquals(app.getString(R.string.coupon_applied_to_basket_message), ShadowToast.getTextOfLatestToast());
        assertEquals(2, basket.getAppliedPromoCodes().size());
    }

    @Test
    public void aCampaignRowShownAgainForAnotherCampaignStartsEmptyWithItsOwnInputType() throws Exception {
        signIn("ada@example.com", "secret1");
        BasketActivity screen = basketScreen();
        add(screen, "ayran", "1");
        waitUntil(() -> rows(screen) == 1);
        CouponsActivity coupons = couponsScreen(screen);
        ListView campaigns = couponsPage(coupons, 1).getView().findViewById(R.id.lv_coupons_fragment);
        // getView with a null view inflates a new row for campaign 0, and the typed digits go into
        // its mobile number field.
        View row = campaigns.getAdapter().getView(0, null, campaigns);
        EditText first = row.findViewById(R.id.lyt_foreign_coupon_item_mobile_number).findViewById(R.id.et_foreign_coupon_item_editable);
        first.setText("5321234567");

        // The row scrolls away and comes back for the club campaign, whose fields take text.
        assertSame(row, campaigns.getAdapter().getView(2, row, campaigns));
        assertEquals("", first.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, first.getInputType());
    }

    @Test
    public void couponTheBasketDoesNotQualifyForShowsTheServicesMessage() throws Exception {
        signIn("ada@example.com", "secret1");
        BasketActivity screen = basketScreen();
        // Two ayrans make 10,00 TL, below the 100,00 TL that the coupon at position 1 asks for.
        add(screen, "ayran", "2");
        waitUntil(() -> rows(screen) == 1);
        CouponsActivity coupons = couponsScreen(screen);
        ListView own = couponsPage(coupons, 0).getView().findViewById(R.id.lv_coupons_fragment);

        shadowOf(own).performItemClick(1);
        waitUntil(() -> "This coupon needs a basket of at least 100,00 TL.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused coupon keeps the coupons screen open and applies nothing to the basket.
        assertFalse(coupons.isFinishing());
        assertTrue(basket.getAppliedPromoCodes().isEmpty());
    }

    @Test
    public void anotherCouponWhileTheServicesRefuseToRemoveTheAppliedOneShowsTheirMessage() throws Exception {
        signIn("ada@example.com", "secret1");
        BasketActivity screen = basketScreen();
        add(screen, "pizza-margherita", "1", new KeyValuePair("size", "size-large"));
        View header = screen.findViewById(R.id.lyt_my_basket_coupon_header_container);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        header.performClick();
        waitUntil(() -> "33,00 TL".equals(text(screen, R.id.tvMyBasketFullAmount)));
        // The coupon leaves the basket elsewhere; the screens still show it applied.
        boolean[] removed = new boolean[1];
        // Removes the applied coupon on the services' side by its key, so the screens still show
        // it applied while the services no longer hold it.
        app.getServiceManager().getOrderService().removeCouponCode(new RemoveCouponRequest(Utils.createBaseRequestData(data),
                        basket.getAppliedPromoCodes().get(0).getPromoCodeKey(), basket.getBasketId()),
                new RestResponseCallback<RemoveCouponResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<RemoveCouponResponse> rootResponse) {
                        removed[0] = true;
                    }
                });
        waitUntil(() -> removed[0]);

        CouponsActivity coupons = couponsScreen(screen);
        ListView own = couponsPage(coupons, 0).getView().findViewById(R.id.lv_coupons_fragment);
        shadowOf(own).performItemClick(1);
        // Choosing another own coupon then ends on the services' message instead of applying it.
        waitUntil(() -> "This coupon is not in your basket.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void basketIsCarriedOverAtLogin() throws Exception {
        signInAnonymously();
        BasketActivity screen = basketScreen();
        add(screen, "lemonade", "2");
        waitUntil(() -> rows(screen) == 1);
        // The anonymous basket's id is kept so the switch to the user's basket after login can be
        // detected.
        String anonymousBasket = basket.getBasketId();

        screen.findViewById(R.id.btnMyBasketFullConfirm).performClick();
        // Without a login, confirming starts LoginRegisterActivity for a result instead of the
        // order flow.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        signIn("ada@example.com", "secret1");
        // The user is signed in before the result is delivered, so the screen's result handling
        // finds a registered user.
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);

        // After login the basket has a new, non-empty id but keeps the lemonade line: 2 lemonades
        // come to 16,00 TL.
        waitUntil(() -> !basket.getBasketId().equals(anonymousBasket));
        assertNotEquals("", basket.getBasketId());
        assertEquals("Lemonade", text(row(screen, 0), R.id.tvMyBasketItemName));
        assertEquals("16,00 TL", text(screen, R.id.tvMyBasketFullAmount));
        // A second confirm, now signed in, goes straight to the first order confirmation screen.
        screen.findViewById(R.id.btnMyBasketFullConfirm).performClick();
        assertEquals(ConfirmOrder1Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
