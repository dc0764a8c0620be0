/*
 * Drives the login tab of the login/register screen. logIn finds the pager's first page by its
 * fragment tag, types the credentials and taps login. One test reaches the login screen from the
 * splash's user bar, hands the result back and waits for the user's full name to show in the bar.
 * Another expects a wrong password to be refused with a toast. The last starts with a login token
 * the services no longer hold. It checks that a resume brings back the same anonymous user after
 * exactly one counted login event.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import static com.mimelin.yemeksepeti.app.AppTestSupport.launch;
import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in on the login tab, from the splash's user bar, through the services' stand-in.
 */
public class LoginFragmentTest extends StandInTest {

    /** Types the credentials into the login tab and taps its button. */
    private static void logIn(LoginRegisterActivity activity, String userName, String password) {
        // FragmentPagerAdapter tags its pages with the pager's id and the page position, so ":0"
        // is the login tab and ":1" the register tab.
        View form = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        ((EditText) form.findViewById(R.id.txt_username)).setText(userName);
        ((EditText) form.findViewById(R.id.txt_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginFromTheUserBarShowsTheUsersName() throws Exception {
        // A category is set first so that later leads to the menu instead of to branch selection.
        data.setCategoryName("kadikoy");
        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity splash = controller.get();
        waitUntil(() -> inParent(splash, R.id.later_layout) != null);
        inParent(splash, R.id.later_layout).performClick();
        // The login entry shows only once the menu is up after the later tap.
        waitUntil(() -> inParent(splash, R.id.login) != null);
        inParent(splash, R.id.login).performClick();

        Intent intent = shadowOf(splash).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        logIn(login, "ada@example.com", "secret1");
        // Finishing is the sign that the login succeeded and the screen set its result.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(data.getUser().isAnonymous());

        shadowOf(splash).receiveResult(intent, Activity.RESULT_OK, null);
        controller.restart().resume();
        // The name is waited for, not asserted, because the splash loads the user again after it
        // resumes.
        waitUntil(() -> inParent(splash, R.id.lbl_username) != null
                && "Ada Lovelace".equals(((TextView) inParent(splash, R.id.lbl_username)).getText().toString()));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        logIn(login, "ada@example.com", "wrong");
        waitUntil(() -> app.getString(R.string.username_or_password_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // This screen is built without the splash, so there may be no user at all; either way
        // nobody is logged in.
        assertTrue(data.getUser() == null || data.getUser().isAnonymous());
    }

    @Test
    public void aLoginTokenTheServicesForgotGivesOneAnonymousUser() throws Exception {
        // A login token the services do not hold is stored before launch, so the splash has to
        // fall back to an anonymous user.
        app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("LoginToken", "LT-forgotten").commit();
        ActivityController<SplashScreenActivity> controller = launch();
        waitUntil(() -> inParent(controller.get(), R.id.later_layout) != null);
        String userId = data.getUser().getUserId();

        // The splash fetches the user again on every resume: the same anonymous user comes back.
        Logins logins = new Logins();
        // Registering only now means the count covers just the events after this point, that is,
        // the one caused by the resume below.
        app.getBus().register(logins);
        controller.pause().resume();
        waitUntil(() -> logins.count == 1);
        // The same user id shows the forgotten token led back to the same anonymous user, not a
        // new one.
        assertEquals(userId, data.getUser().getUserId());
    }
}
