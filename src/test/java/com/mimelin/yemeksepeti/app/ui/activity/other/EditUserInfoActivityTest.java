/*
 * Drives the edit-user screen for a user signed in before each test. open() builds the screen and
 * waits until the e-mail field and the app-email permission row are both filled. The first test
 * checks the loaded values, saves a changed surname with the permission toggled off, then reopens
 * the screen to see both kept. The second test blanks the name and expects the services' refusal
 * as a toast, with the screen left open and the stored name unchanged.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.ui.view.CheckableRelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing my information as a signed-in user (grace@example.com of the stand-in's data, whom no
 * other test uses): what the services hold is shown, and a save is kept.
 */
public class EditUserInfoActivityTest extends StandInTest {

    /**
     * Runs before each test, so every open() loads a signed-in user's information rather than an
     * anonymous one.
     */
    @Before
    public void signIn() throws Exception {
        signIn("grace@example.com", "secret2");
    }

    /** Opens the screen and waits for the user's information. */
    private EditUserInfoActivity open() throws Exception {
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // Both conditions are waited on, so the checks below read a screen where the user's text
        // and the permission row have both been shown.
        waitUntil(() -> text(activity, R.id.user_info_email_editText).length() > 0
                && activity.findViewById(R.id.lyt_user_info_sms_permission).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsAndSavesMyInformation() throws Exception {
        EditUserInfoActivity activity = open();
        assertEquals("grace@example.com", text(activity, R.id.user_info_email_editText));
        assertEquals("Grace", text(activity, R.id.user_info_name_editText));
        assertEquals("Hopper", text(activity, R.id.user_info_surname_editText));
        assertEquals("09.12.1906", text(activity, R.id.user_info_birth_date_textView));
        // This app offers its own e-mails only, not the platform's.
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_user_info_email_permission).getVisibility());
        CheckableRelativeLayout appEmails = activity.findViewById(R.id.lyt_user_info_sms_permission);
        // The option starts checked, so the single click below turns it off, which the reopened
        // screen confirms.
        assertTrue(appEmails.isChecked());

        ((EditText) activity.findViewById(R.id.user_info_surname_editText)).setText("Murray Hopper");
        appEmails.performClick();
        // ButterKnife takes no second tap until the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.user_info_save_button).performClick();
        // The success toast marks the end of the save; the name for the splash screen then joins
        // the first name with the new surname.
        waitUntil(() -> app.getString(R.string.edit_user_info_success_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Grace Murray Hopper", data.getSplashScreenUserName());
        // The stored surname is waited for rather than asserted at once, since it may update after
        // the toast appears.
        waitUntil(() -> "Murray Hopper".equals(data.getUser().getSurname()));

        // A freshly built screen loads the user again, so its fields show what was saved rather
        // than what was typed.
        EditUserInfoActivity again = open();
        assertEquals("Murray Hopper", text(again, R.id.user_info_surname_editText));
        assertFalse(((CheckableRelativeLayout) again.findViewById(R.id.lyt_user_info_sms_permission)).isChecked());
    }

    @Test
    public void emptyNameIsRefusedWithTheServicesNotice() throws Exception {
        EditUserInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.user_info_name_editText)).setText("");
        activity.findViewById(R.id.user_info_save_button).performClick();
        // The expected text is a literal, not an app resource, because the message comes from the
        // services' answer.
        waitUntil(() -> "Name and surname are required.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The stored name is still the old one, so the refused save changed nothing.
        assertEquals("Grace", data.getUser().getName());
    }
}
