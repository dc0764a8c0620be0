/*
 * Builds the settings menu for an anonymous and for a signed-in user and compares the row labels
 * with the expected string resources. Rows are tapped by position, and the intents they start are
 * read from Robolectric's record of started activities. The login test pauses and stops the menu
 * while the login screen is in front, delivers the result, and then restarts it, so the later
 * logout is handled by a menu that has been in the background. Logout is confirmed through the
 * alert and the main looper is idled, after which the menu finishes.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.ui.activity.other.EditUserInfoActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings menu: its rows for an anonymous and a signed-in user, and logging out.
 */
public class OtherActivityTest extends StandInTest {

    /**
     * Each label comes from a fresh row view built with no recycled view, so every row is read
     * even if the list is not laid out.
     */
    private List<String> rows(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    /**
     * Resolves the string ids in order, so the expected rows compare with the labels in the
     * current locale.
     */
    private List<String> strings(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(app.getString(id));
        }
        return texts;
    }

    @Test
    public void anonymousRowsOfferLoginAndRegister() throws Exception {
        signInAnonymously();
        OtherActivity menu = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        assertEquals(strings(R.string.change_branch, R.string.login, R.string.register), rows(list));

        // Position 2 of the anonymous menu is the register row; it starts LoginRegisterActivity
        // for a result with EXTRA_REGISTER set.
        shadowOf(list).performItemClick(2);
        Intent register = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(LoginRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra(LoginRegisterActivity.EXTRA_REGISTER, false));
    }

    @Test
    public void aLoginFromTheMenuIsReportedWhenTheMenuClosesItself() throws Exception {
        signInAnonymously();
        ActivityController<OtherActivity> controller = Robolectric.buildActivity(OtherActivity.class).setup();
        OtherActivity menu = controller.get();
        ListView list = menu.findViewById(R.id.list);
        // Position 1 of the anonymous menu is the login row.
        shadowOf(list).performItemClick(1);
        Intent login = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The menu is paused and stopped while the login screen is in front, and the result
        // arrives before it restarts, as when returning from another activity.
        controller.pause().stop();
        signIn("ada@example.com", "secret1");
        shadowOf(menu).receiveResult(login, Activity.RESULT_OK, null);
        controller.restart().resume();

        // Logging out closes the menu through its login event handler, not the back button.
        shadowOf(list).performItemClick(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout confirmation's work runs on the main looper, so the looper is idled before
        // waiting for the menu to finish.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(menu::isFinishing);
        // The menu ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    @Test
    public void signedInRowsAndLogoutBackToAnonymous() throws Exception {
        signIn("ada@example.com", "secret1");
        // A branch is chosen first so that logout can be seen clearing it.
        data.setCategoryName("kadikoy");
        ActivityController<OtherActivity> controller = Robolectric.buildActivity(OtherActivity.class).setup();
        OtherActivity menu = controller.get();
        ListView list = menu.findViewById(R.id.list);
        assertEquals(strings(R.string.change_branch, R.string.my_orders, R.string.my_info,
                R.string.my_addresses, R.string.safe_logout), rows(list));
        // Position 2 of the signed-in menu, my info, opens EditUserInfoActivity.
        shadowOf(list).performItemClick(2);
        assertEquals(EditUserInfoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        shadowOf(list).performItemClick(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(menu::isFinishing);
        // Logging out makes the user anonymous again and clears the chosen branch.
        assertTrue(data.getUser().isAnonymous());
        assertEquals(null, data.getCategoryName());
        controller.pause().stop();
        // The splash screen is started with FLAG_ACTIVITY_CLEAR_TASK set, so it begins a fresh
        // task.
        Intent splash = shadowOf(menu).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
