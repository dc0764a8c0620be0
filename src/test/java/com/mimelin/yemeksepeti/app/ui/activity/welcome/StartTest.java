/*
 * Follows the splash screen from launch through an anonymous login or a reused stored token, the
 * welcome panel with its later option, and branch selection when no branch is known. The tests
 * pass control between activities by hand. They take the intent the splash started, build that
 * screen with Robolectric, feed its result back to the splash and restart it. Other cases cover an
 * app id with one branch, which is chosen without asking; a second launch that keeps the same
 * anonymous user; and a stored token the services do not know, which leads to a new anonymous
 * login.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import static com.mimelin.yemeksepeti.app.AppTestSupport.launch;
import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.AppTestSupport;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.ui.activity.other.BranchSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: anonymous login (or the stored token), the branches, the welcome panels, branch
 * selection, the main menu and the user bar; all through the services' stand-in.
 */
public class StartTest extends StandInTest {

    @Test
    public void anonymousStartShowsWelcomeThenBranchPickThenMenu() throws Exception {
        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity splash = controller.get();

        // Once the later option is shown, the user has been set, so it can be checked as
        // anonymous.
        waitUntil(() -> inParent(splash, R.id.later_layout) != null);
        assertTrue(data.getUser().isAnonymous());
        inParent(splash, R.id.later_layout).performClick();

        // No branch chosen yet: branch selection comes first.
        Intent pick = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(BranchSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The splash is paused and stopped as if the selection screen covered it; it is restarted
        // once the result is delivered.
        controller.pause().stop();
        BranchSelectionActivity selection = Robolectric.buildActivity(BranchSelectionActivity.class, pick).setup().get();
        ListView list = selection.findViewById(R.id.branches);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Position 1 picks the second of the two branches, which is not the default.
        shadowOf(list).performItemClick(1);

        assertEquals("besiktas", data.getCategoryName());
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        // The result is handed back with the intent the splash started, so the splash treats it as
        // the answer to its own request.
        shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, null);
        controller.restart().resume();

        waitUntil(() -> inParent(splash, R.id.menu_layout) != null && inParent(splash, R.id.lbl_username) != null);
        // Nobody has logged in, so the user bar shows the login/register label instead of a name.
        assertEquals(app.getString(R.string.login_register), ((TextView) inParent(splash, R.id.lbl_username)).getText().toString());
        assertEquals("Beşiktaş Branch", ((TextView) splash.findViewById(R.id.restaurant_name)).getText().toString());
    }

    @Test
    public void singleBranchIsChosenByItself() throws Exception {
        // This app id has a single branch, so the splash fills in the category and catalog itself,
        // with no selection screen.
        data.setAppId("restapp-single");
        SplashScreenActivity splash = AppTestSupport.<SplashScreenActivity>launch().get();

        waitUntil(() -> inParent(splash, R.id.later_layout) != null);
        assertTrue(data.isSingleBranch());
        assertEquals("cankaya", data.getCategoryName());
        assertEquals("TR_ANKARA", data.getCatalogName());

        // With the branch known, "later" goes straight to the menu.
        inParent(splash, R.id.later_layout).performClick();
        waitUntil(() -> inParent(splash, R.id.menu_layout) != null);
    }

    @Test
    public void nextStartKeepsTheStoredAnonymousUser() throws Exception {
        ActivityController<SplashScreenActivity> first = launch();
        // Waiting for the user means the first login has finished before the activity is
        // destroyed, so the second launch can reuse it.
        waitUntil(() -> data.getUser() != null);
        String userId = data.getUser().getUserId();
        first.pause().stop().destroy();

        SplashScreenActivity splash = AppTestSupport.<SplashScreenActivity>launch().get();
        waitUntil(() -> inParent(splash, R.id.later_layout) != null);
        assertEquals(userId, data.getUser().getUserId());
    }

    @Test
    public void unknownStoredTokenFallsBackToNewAnonymousLogin() throws Exception {
        // commit writes the unknown token at once, so the splash reads it at launch.
        app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("AnonymousLoginToken", "AT-unknown").commit();

        SplashScreenActivity splash = AppTestSupport.<SplashScreenActivity>launch().get();
        waitUntil(() -> inParent(splash, R.id.later_layout) != null);
        assertTrue(data.getUser().isAnonymous());
        // The new anonymous user carries a different token, which shows the unknown one was
        // dropped.
        assertNotEquals("AT-unknown", data.getUser().getToken());
    }
}
