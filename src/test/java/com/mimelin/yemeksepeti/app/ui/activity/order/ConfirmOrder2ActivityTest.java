/*
 * Covers checkout step 2, ConfirmOrder2Activity, for a signed-in user with a Kadıköy basket, from
 * delivery time and payment choice to the order-complete screen. Each test fills the basket
 * through the basket screen kept in basketScreen, then builds step 2 with the extras step 1 sends.
 * Card payments go through OnlineCreditCardActivity, started for a result; its result passed back
 * to step 2 finishes it with a tracking number, which BonAppetiteActivity then shows. The server
 * from AppTestSupport.server() declines cards unless a test approves them, and declineCards puts
 * that back after every test.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mimelin.yemeksepeti.app.AppTestSupport;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Checkout step 2: delivery time, payment method, note and placing the order, cash or by card
 * (new or saved, with its security number), then the order-complete screen. The stand-in's bank
 * declines cards unless a test approves them.
 */
public class ConfirmOrder2ActivityTest extends StandInTest {

    private BasketActivity basketScreen;

    @Before
    public void signInWithABasketScreen() throws Exception {
        // Sets the branch before signing in, so the basket and addresses belong to Kadıköy.
        data.setCatalogName("TR_ISTANBUL");
        data.setCategoryName("kadikoy");
        signIn("ada@example.com", "secret1");
        basketScreen = basketScreen();
    }

    /** Runs before the base class's reset: the stand-in's bank declines cards again. */
    @After
    public void declineCards() throws Exception {
        // Without this reset, approval set by one test would carry into the next test's
        // declined-card checks.
        AppTestSupport.server().orders.approveCards(false);
    }

    /** Adds a product from the basket screen. */
    private void add(String productId, String quantity, KeyValuePair... items) throws InterruptedException {
        add(basketScreen, productId, quantity, items);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes no second tap before that). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Step 2 as step 1 starts it for the Home address, once restaurant, cards and basket are loaded. */
    private static ConfirmOrder2Activity step2(Intent intent) throws InterruptedException {
        ConfirmOrder2Activity screen = Robolectric.buildActivity(ConfirmOrder2Activity.class, intent).setup().get();
        // Step 2 is ready when the delivery time is shown, the total ends in " TL" and no loading
        // dialog is showing; all three load separately.
        waitUntil(() -> !text(screen, R.id.tvConfirmOrderSendingTime).isEmpty()
                && text(screen, R.id.tvMyBasketFullAmount).endsWith(" TL") && !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private ConfirmOrder2Activity step2() throws InterruptedException {
        // The extras match what step 1 sends for the Home address; addressType 0 is its type.
        return step2(new Intent(app, ConfirmOrder2Activity.class).putExtra("addressId", "A-home")
                .putExtra("addressType", 0).putExtra("regionCode", "kad-moda").putExtra("regionName", "Moda"));
    }

    private static void choosePayment(ConfirmOrder2Activity screen, int listId, String name) throws InterruptedException {
        tap(screen, R.id.lytConfirmOrderPaymentTypeSelector);
        // Online and offline methods sit in separate lists of the dialog, so listId picks the
        // group and item 0 its first method.
        shadowOf((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(listId)).performItemClick(0);
        // The label is awaited because picking a method may load more before the selector updates.
        waitUntil(() -> name.equals(text(screen, R.id.tvConfirmOrderPaymentTypeSelector)));
    }

    private static Intent nextStartedForResult(Activity screen) throws InterruptedException {
        // A one-element array lets the lambda store the result it found, since a lambda can only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0].intent;
    }

    /** The order-complete screen of the tracking number, once the order and its address are shown. */
    private static BonAppetiteActivity orderComplete(Intent intent) throws InterruptedException {
        BonAppetiteActivity screen = Robolectric.buildActivity(BonAppetiteActivity.class, intent).setup().get();
        // The name is filled once the order details load; the tracking number is checked only
        // after that.
        waitUntil(() -> "Ada Lovelace".equals(text(screen, R.id.tvBonAppetitOrderName)));
        assertEquals(intent.getStringExtra("trackingNumber"), text(screen, R.id.tvBonAppetitOrderNoNumber));
        return screen;
    }

    /** The card screen paying with a new card, not saved; the screen's controller. */
    private static ActivityController<OnlineCreditCardActivity> payWithNewCard(Intent intent) throws InterruptedException {
        ActivityController<OnlineCreditCardActivity> controller = Robolectric.buildActivity(OnlineCreditCardActivity.class, intent).setup();
        OnlineCreditCardActivity screen = controller.get();
        ViewGroup cards = screen.findViewById(R.id.lyt_occ_customer_credit_cards_container);
        // Two entries: the saved card and the new-card entry, index 1, which opens the new-card
        // form.
        waitUntil(() -> cards.getChildCount() == 2);
        cards.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyt_occ_add_new_card_container).getVisibility());
        ((EditText) screen.findViewById(R.id.et_add_new_card_number)).setText("4543600000000003");
        ((EditText) screen.findViewById(R.id.et_add_new_card_security_number)).setText("123");
        ((Spinner) screen.findViewById(R.id.spinner_add_new_card_expiry_year)).setSelection(2);
        // The tap turns off saving the card, then confirm sends the payment.
        tap(screen, R.id.lyt_save_card_option_container);
        tap(screen, R.id.btn_online_credit_card_action_confirm);
        return controller;
    }

    /** Enters the security number in the dialog the screen opens. */
    private static void securityNumber(ConfirmOrder2Activity screen, String number) throws InterruptedException {
        // The security-number dialog is a DialogFragment tagged "SNDF", added after the confirm
        // tap, so the test waits for it.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("SNDF") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SNDF")).getDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the positive button's handling is finished before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cashOrderForNowWithANoteIsPlacedAndShown() throws Exception {
        add("pizza-margherita", "1", new KeyValuePair("size", "size-medium"));
        add("ayran", "1");
        tap(basketScreen, R.id.btnMyBasketFullConfirm);
        ConfirmOrder1Activity step1 = Robolectric.buildActivity(ConfirmOrder1Activity.class,
                shadowOf(basketScreen).getNextStartedActivity()).setup().get();
        ListView addresses = step1.findViewById(R.id.lvConfirmOrderMyAddresses);
        waitUntil(() -> addresses.getAdapter().getCount() > 0);
        // Row 0 is the Home address, as step2() assumes.
        shadowOf(addresses).performItemClick(0);
        Intent started = shadowOf(step1).getNextStartedActivityForResult().intent;
        ConfirmOrder2Activity step2 = step2(started);

        // The total is the medium pizza and the ayran together.
        assertEquals("35,00 TL", text(step2, R.id.tvMyBasketFullAmount));
        assertTrue(text(step2, R.id.tvConfirmOrderSendingTime).startsWith(app.getString(R.string.now)));
        // The one saved card comes preselected.
        assertEquals(app.getString(R.string.online_credit_card), text(step2, R.id.tvConfirmOrderPaymentTypeSelector));
        assertEquals("My Gold card", text(step2, R.id.tv_confirm_order_2_card_name));
        // The saved card is preselected, so a cash order has to switch to the first offline
        // method.
        choosePayment(step2, R.id.offlinePaymentListView, "Cash on delivery");

        tap(step2, R.id.tvConfirmOrderMyExpressNotesSelector);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvAlertDialog) != null);
        // Picking the first saved note copies its text into the note field, where it can still be
        // edited before saving.
        pick(0);
        assertEquals("Please ring the bell twice.", text(step2, R.id.etConfirmOrderCustomerNote));
        ((EditText) step2.findViewById(R.id.etConfirmOrderCustomerNote)).setText("No plastic cutlery, please.");
        tap(step2, R.id.btnConfirmOrderSaveNote);
        waitUntil(() -> app.getString(R.string.my_express_notes_saved_toast).equals(ShadowToast.getTextOfLatestToast()));

        tap(step2, R.id.btnMyBasketFullConfirm);
        waitUntil(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        // Step 1 reacts to step 2's RESULT_OK by starting the order-complete screen, read next.
        shadowOf(step1).receiveResult(started, Activity.RESULT_OK, shadowOf(step2).getResultIntent());

        BonAppetiteActivity done = orderComplete(shadowOf(step1).getNextStartedActivity());
        assertEquals("Cash on delivery", text(done, R.id.tvBonAppetitOrderPaymentText));
        assertEquals("No plastic cutlery, please.", text(done, R.id.tvBonApetiteNote));
        assertEquals("Moda Cad. 20/3", text(done, R.id.tvBonAppetitOrderAddress));
        assertEquals(2, ((ViewGroup) done.findViewById(R.id.lytBonApetiteBasketItems)).getChildCount());
        assertEquals("35,00 TL", text(done, R.id.tvMyBasketFullAmountBeforeDiscount));
        // After an order the basket manager fetches a new basket id; the emptiness check waits for
        // that fetch.
        waitUntil(() -> !basket.needToFetchNewBasketId());
        assertTrue(basket.isBasketEmpty());
    }

    @Test
    public void laterDayDeliveryIsOrderedForThatDayAndTime() throws Exception {
        add("ayran", "4");
        ConfirmOrder2Activity step2 = step2();
        choosePayment(step2, R.id.offlinePaymentListView, "Cash on delivery");

        tap(step2, R.id.lytConfirmOrderSendingTimeSelector);
        // Entry 1 of the delivery-time list is a later day; it opens a date picker and then a time
        // picker.
        pick(1);
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) step2.getSupportFragmentManager()
                .findFragmentByTag("DatePickerDialogFragment")).getDialog();
        // DatePickerDialog months start at 0, hence the minus one.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The time picker fragment is added only after the looper runs following the date
        // confirmation.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ((DialogFragment) step2.getSupportFragmentManager()
                .findFragmentByTag("TimePickerDialogFragment")).getDialog();
        time.updateTime(20, 30);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Step 2 shows the day as d/M/yyyy, without zero padding, while the complete screen shows
        // dd.MM.yyyy, with padding.
        assertEquals(app.getString(R.string.long_term_order) + " (" + tomorrow.format(DateTimeFormatter.ofPattern("d/M/yyyy")) + ")",
                text(step2, R.id.tvConfirmOrderSendingDay));
        assertEquals(app.getString(R.string.hour) + " 20:30", text(step2, R.id.tvConfirmOrderSendingTime));

        tap(step2, R.id.btnMyBasketFullConfirm);
        waitUntil(step2::isFinishing);
        Intent result = shadowOf(step2).getResultIntent();
        // A later-day order is flagged in the result with futureOrder.
        assertTrue(result.getBooleanExtra("futureOrder", false));
        BonAppetiteActivity done = orderComplete(new Intent(app, BonAppetiteActivity.class)
                .putExtra("trackingNumber", result.getStringExtra("trackingNumber")));
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), text(done, R.id.tvBonAppetitDeliveryDateNumber));
        assertEquals("20:30", text(done, R.id.tvBonAppetitDeliveryTimeNumber));
    }

    @Test
    public void newCardIsDeclinedUntilTheBankApproves() throws Exception {
        add("pizza-margherita", "1", new KeyValuePair("size", "size-medium"));
        ConfirmOrder2Activity step2 = step2();
        choosePayment(step2, R.id.onlinePaymentListView, "Online credit card");
        tap(step2, R.id.btnMyBasketFullConfirm);
        // With a card method chosen, confirm starts the card screen for a result instead of
        // finishing step 2.
        Intent cardPayment = nextStartedForResult(step2);

        ActivityController<OnlineCreditCardActivity> declined = payWithNewCard(cardPayment);
        waitUntil(declined.get()::isFinishing);
        assertEquals("Your card was declined by the bank.", ShadowToast.getTextOfLatestToast());
        // A declined card cancels the card screen; step 2 stays open and the basket keeps its
        // items.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined.get()).getResultCode());
        assertFalse(basket.isBasketEmpty());
        // The declined screen is destroyed before the same intent is used again for a new card
        // screen.
        declined.pause().stop().destroy();

        AppTestSupport.server().orders.approveCards(true);
        OnlineCreditCardActivity paid = payWithNewCard(cardPayment).get();
        // The advance button appears only after the bank approves; its click sets RESULT_OK on the
        // card screen.
        waitUntil(() -> paid.findViewById(R.id.b_occ_cf_advance) != null);
        paid.findViewById(R.id.b_occ_cf_advance).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        shadowOf(step2).receiveResult(cardPayment, Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        assertTrue(step2.isFinishing());
        // The card screen's orderNumber becomes step 2's trackingNumber.
        assertEquals(shadowOf(paid).getResultIntent().getStringExtra("orderNumber"),
                shadowOf(step2).getResultIntent().getStringExtra("trackingNumber"));
    }

    @Test
    public void savedCardPaysOnlyWithAThreeDigitSecurityNumber() throws Exception {
        AppTestSupport.server().orders.approveCards(true);
        add("pizza-margherita", "1", new KeyValuePair("size", "size-medium"));
        ConfirmOrder2Activity step2 = step2();
        // The saved card's number is shown masked.
        assertEquals("454360******1234", text(step2, R.id.tv_confirm_order_2_card_pan));

        tap(step2, R.id.btnMyBasketFullConfirm);
        securityNumber(step2, "12");
        assertEquals(app.getString(R.string.error_message_credit_card_security_number), ShadowToast.getTextOfLatestToast());
        // A two-digit number is refused with a toast, and no card screen starts.
        assertNull(shadowOf(step2).getNextStartedActivityForResult());

        tap(step2, R.id.btnMyBasketFullConfirm);
        securityNumber(step2, "123");
        Intent complete = nextStartedForResult(step2);
        // With a saved card the card screen needs no form, so its advance button is clicked right
        // after setup.
        OnlineCreditCardActivity paid = Robolectric.buildActivity(OnlineCreditCardActivity.class, complete).setup().get();
        paid.findViewById(R.id.b_occ_cf_advance).performClick();
        shadowOf(step2).receiveResult(complete, Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        assertTrue(step2.isFinishing());
        orderComplete(new Intent(app, BonAppetiteActivity.class)
                .putExtra("trackingNumber", shadowOf(step2).getResultIntent().getStringExtra("trackingNumber")));
    }

    @Test
    public void basketUnderTheAreasMinimumIsRefusedOnlineAndCash() throws Exception {
        add("ayran", "1");
        ConfirmOrder2Activity step2 = step2();
        // One ayran is under Moda's minimum, and the refusal text gives the area and its minimum.
        String refusal = "The minimum order to Moda is 20,00 TL.";

        tap(step2, R.id.btnMyBasketFullConfirm);
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // With the saved card preselected, the refusal comes before the security-number dialog or
        // any card screen.
        assertNull(step2.getSupportFragmentManager().findFragmentByTag("SNDF"));
        assertNull(shadowOf(step2).getNextStartedActivityForResult());

        choosePayment(step2, R.id.offlinePaymentListView, "Cash on delivery");
        // Clears the earlier toast; otherwise the wait below would pass at once on the first
        // refusal.
        ShadowToast.reset();
        tap(step2, R.id.btnMyBasketFullConfirm);
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // Cash is refused the same way: step 2 stays open and the basket keeps its item.
        assertFalse(step2.isFinishing());
        assertFalse(basket.isBasketEmpty());
    }
}
