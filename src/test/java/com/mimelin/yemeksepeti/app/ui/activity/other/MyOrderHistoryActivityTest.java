/*
 * Exercises the order-history list and the order screen opened from it, with a branch of Istanbul
 * set before each test. One test reads the oldest order's row, opens its comment dialog and
 * confirms a repeat, which fills the basket at current prices and starts the basket screen.
 * Another fetches the history straight from the order service and passes the oldest order as JSON
 * to the order screen with repeat flags. It checks that the confirm button fills the basket
 * without starting a screen. A user with no orders gets a dialog whose neutral button closes the
 * history.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.response.OrderDetailedHistoryResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;
import com.mimelin.yemeksepeti.app.ui.activity.order.BonAppetiteActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * Order history: the orders with their rates, my comment on one, and repeating an order into the
 * basket at today's prices.
 */
public class MyOrderHistoryActivityTest extends StandInTest {

    /**
     * Set before any activity is built, so each test starts with a branch chosen.
     */
    @Before
    public void chooseBranch() {
        data.setCatalogName("TR_ISTANBUL");
        data.setCategoryName("kadikoy");
    }

    @Test
    public void showsMyCommentAndRepeatsAnOrderIntoTheBasket() throws Exception {
        signIn("ada@example.com", "secret1");
        MyOrderHistoryActivity history = Robolectric.buildActivity(MyOrderHistoryActivity.class).setup().get();
        ListView orders = history.findViewById(R.id.lvBasicListActivity);
        // A non-null adapter shows the history has arrived; before that there is no row to read.
        waitUntil(() -> orders.getAdapter() != null);
        // The first order, rated and commented, is the oldest: the last row.
        View order = orders.getAdapter().getView(orders.getAdapter().getCount() - 1, null, orders);
        assertEquals("Kadıköy Branch", text(order, R.id.tv_oh_restaurant_name));
        assertEquals("1 Margherita Pizza\n2 Ayran", text(order, R.id.tv_oh_order_description));
        // The row formats prices with a comma decimal and a TL suffix.
        assertEquals("38,00 TL", text(order, R.id.tv_oh_order_price));
        assertEquals("9", text(order, R.id.tv_oh_rate_flavour));

        order.findViewById(R.id.tv_oh_show_comment).performClick();
        assertEquals("Hot and crispy, and it came quickly.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        order.findViewById(R.id.btn_oh_repeat_order).performClick();
        // The repeat asks for confirmation first; the positive button is what goes on to fill the
        // basket.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the start it returns, so the intent must be kept on the first successful call.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(history).getNextStartedActivity()) != null);
        assertEquals(BasketActivity.class.getName(), next[0].getComponent().getClassName());
        BasketManager basket = app.getBasketManager();
        assertEquals(2, basket.getLineItems().size());
        // The list price and the total of 40,00 come from current prices, so they need not match
        // the 38,00 shown on the old order.
        assertEquals("30,00", basket.getLineItems().get(0).getListPrice());
        assertEquals("40,00", basket.getTotal());
    }

    @Test
    public void theOrderScreenOfARepeatableOrderRepeatsIt() throws Exception {
        signIn("ada@example.com", "secret1");
        // Same one-slot pattern: the callback stores the oldest order so the test can wait on it
        // outside the callback.
        OrderDetailedHistory[] oldest = new OrderDetailedHistory[1];
        app.getServiceManager().getOrderService().getOrderDetailedHistory(new ServiceRequest(Utils.createBaseRequestData(data)),
                new RestResponseCallback<OrderDetailedHistoryResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<OrderDetailedHistoryResponse> rootResponse) {
                        List<OrderDetailedHistory> orders = rootResponse.getRestResponse().getOrderDetailedHistories();
                        // The list is newest first here too, so the last element is the oldest,
                        // rated order.
                        oldest[0] = orders.get(orders.size() - 1);
                    }
                });
        waitUntil(() -> oldest[0] != null);
        // The extras mark the screen as showing a past, repeatable order. The order travels as
        // JSON made with the app's own Gson, so the screen can read it back with the same mapping.
        Intent intent = new Intent(app, BonAppetiteActivity.class).putExtra("isOrderHistory", true)
                .putExtra("repeatable", true).putExtra("orderDetailJson", app.getGson().toJson(oldest[0]));
        BonAppetiteActivity screen = Robolectric.buildActivity(BonAppetiteActivity.class, intent).setup().get();
        // With both flags set, the confirm button shows the repeat-order label instead of its
        // usual text.
        assertEquals(app.getString(R.string.bon_appetite_repeat_order), text(screen, R.id.btnMyBasketFullConfirm));

        screen.findViewById(R.id.btnMyBasketFullConfirm).performClick();
        waitUntil(() -> app.getBasketManager().getLineItemCount() == 2);
        // Unlike the history list, repeating from this screen starts no other activity; it only
        // fills the basket.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noPreviousOrderClosesTheScreenWithAMessage() throws Exception {
        signIn("grace@example.com", "secret2");
        MyOrderHistoryActivity history = Robolectric.buildActivity(MyOrderHistoryActivity.class).setup().get();
        // The dialog appears only once the empty history has arrived, so the test waits for it
        // instead of asserting at once.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.no_previous_order),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The looper runs the work posted by the button before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isFinishing());
    }
}
