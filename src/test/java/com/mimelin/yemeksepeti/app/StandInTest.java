package com.mimelin.yemeksepeti.app;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.event.LoginSuccessEvent;
import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;
import com.mimelin.yemeksepeti.app.rest.request.AddProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.BasketInfoRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The base of the tests that run the app against the services' stand-in: the stand-in started
 * once for the class, the managers' singletons reset after each test, the test's Application with
 * its managers, and the steps that several tests take (signing in, adding to the basket, reading
 * a text, tapping a dialog's row).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /**
     * Field initializers run for each test object, so each test reads the Application built for
     * that test.
     */
    protected final Application app = (Application) RuntimeEnvironment.getApplication();
    protected final AppDataManager data = app.getAppDataManager();
    protected final BasketManager basket = app.getBasketManager();

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Resets after every test so the next Application builds new managers and ButterKnife takes
     * taps again.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.resetSingletons();
    }

    /** Counts the login events on the bus. */
    public static class Logins {
        public int count;

        @Subscribe
        public void onLogin(LoginSuccessEvent event) {
            count++;
        }
    }

    /** Signs in anonymously, as the start does. */
    protected void signInAnonymously() throws InterruptedException {
        app.getUserManager().fetchUser();
        waitUntil(() -> data.getUser() != null);
    }

    /** Logs the user in through the services and waits until the user is no longer anonymous. */
    protected void signIn(String email, String password) throws InterruptedException {
        app.getUserManager().login(email, password);
        waitUntil(() -> data.getUser() != null && !data.getUser().isAnonymous());
    }

    /** The basket screen, once its first sync is answered. */
    protected static BasketActivity basketScreen() throws InterruptedException {
        BasketActivity screen = Robolectric.buildActivity(BasketActivity.class).setup().get();
        // The screen's first sync shows a progress dialog, and this waits for it to close.
        // getLatestDialog must not be null here, so the screen must have shown a dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /**
     * Adds a product of Kadıköy as the product screen does: a basket id if none yet, AddProduct, a
     * sync; then waits until the basket holds a line.
     */
    protected void add(BaseActivity screen, String productId, String quantity, KeyValuePair... items) throws InterruptedException {
        // A basket id is fetched only when the manager asks for one; later adds reuse it.
        if (basket.needToFetchNewBasketId()) {
            basket.getNewBasketId(screen);
            waitUntil(() -> !basket.needToFetchNewBasketId());
        }
        // An array, so the callback can set a flag that the lambda still reads as an effectively
        // final variable.
        boolean[] added = new boolean[1];
        // The branch is fixed to TR_ISTANBUL / kadikoy, so the product ids must exist on that
        // branch's menu. With no items, the list is empty.
        app.getServiceManager().getOrderService().addProduct(new AddProductRequest(Utils.createBaseRequestData(data),
                        basket.getBasketId(), "TR_ISTANBUL", "kadikoy", productId, Arrays.asList(items), quantity),
                new RestResponseCallback<AddProductResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<AddProductResponse> rootResponse) {
                        added[0] = true;
                    }
                });
        waitUntil(() -> added[0]);
        basket.syncBasket(screen, new BasketInfoRequest.Bundle());
        // This passes as soon as the basket holds any line. After a second add it can return
        // before that line shows, so callers wait for the row count.
        waitUntil(() -> !basket.isBasketEmpty());
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the image view shows a picture loaded from the stand-in (64x48), not a placeholder. */
    protected static boolean showsPicture(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && view.getDrawable().getIntrinsicWidth() == 64
                && view.getDrawable().getIntrinsicHeight() == 48;
    }

    /** The view of the splash screen's content (the panel shown now) with the id. */
    protected static View inParent(Activity activity, int id) {
        // The search is scoped to R.id.parent, so it finds the id in the panel now shown.
        return ((ViewGroup) activity.findViewById(R.id.parent)).findViewById(id);
    }

    /** Taps the row of the open list dialog. */
    protected static void pick(int position) {
        // Uses the most recently opened alert dialog; positions are the rows of its list.
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvAlertDialog);
        shadowOf(list).performItemClick(position);
    }
}
