/*
 * Drives the register tab of the login/register screen for an anonymous user with an Istanbul
 * catalog chosen. Set-up opens the screen on the register tab and waits for the fragment's areas
 * to load. The helpers type into the form, tap with a looper run after each tap, and fetch dialog
 * fragments by tag once the looper has shown them. The main test picks an area, a birth date and
 * the user agreement, then registers and ends signed in with RESULT_OK. The others check an e-mail
 * already in use, refused by the services, and three local checks that refuse a form before any
 * call.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Registering on the register tab: areas, birth date, the user agreement and the new user, who is
 * then signed in; and the checks that refuse a form before any call.
 */
public class RegisterFragmentTest extends StandInTest {

    /**
     * Both fields are set by openRegisterTab before each test and used by every helper below.
     */
    private LoginRegisterActivity activity;
    private RegisterFragment register;

    /** Anonymous user with a branch of Istanbul chosen, on the register tab with the areas loaded. */
    @Before
    public void openRegisterTab() throws Exception {
        // The chosen catalog object and the catalog name are both set to Istanbul before the
        // activity is built.
        Catalog catalog = new Catalog();
        catalog.setCatalogName("TR_ISTANBUL");
        data.setChosenCatalog(catalog);
        data.setCatalogName("TR_ISTANBUL");
        // The tests that expect a refusal check that this anonymous user stays anonymous.
        signInAnonymously();
        // EXTRA_REGISTER opens the screen on its register tab.
        activity = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent().putExtra(LoginRegisterActivity.EXTRA_REGISTER, true)).setup().get();
        // ":1" is the pager's second page, the register tab.
        register = (RegisterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // The private areas field is read by reflection; the area dialog used below needs it
        // loaded.
        waitUntil(() -> ReflectionHelpers.getField(register, "areas") != null);
    }

    private void type(int id, String text) {
        ((EditText) register.getView().findViewById(id)).setText(text);
    }

    /** Taps the view of the form; ButterKnife takes no second tap until the looper has run. */
    private void tap(int id) {
        register.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fill(String email, String password, String repeat) {
        type(R.id.txt_username, email);
        type(R.id.txt_password, password);
        type(R.id.txt_password_repeat, repeat);
        type(R.id.txt_name, "Alan");
        type(R.id.txt_surname, "Turing");
    }

    /** The dialog of the fragment shown under the tag, once the looper has shown it. */
    private DialogFragment dialog(String tag) {
        // Showing a dialog fragment commits a fragment transaction, which runs on the looper.
        // Without this idle the tag lookup could return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void registerCreatesTheUserAndSignsIn() throws Exception {
        fill("alan@example.com", "enigma", "enigma");
        // Tapping the county field opens the area list dialog instead of letting the user type.
        tap(R.id.txt_county);
        AlertDialog areas = (AlertDialog) dialog("AreaListFragment").getDialog();
        assertEquals(app.getString(R.string.choose_area), shadowOf(areas).getTitle().toString());
        ListView list = areas.findViewById(R.id.lv_dialog_fragment_searchable_list);
        // Three areas come back for the catalog; position 2, the last, is picked and its name
        // fills the county field.
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        assertEquals("Abbasağa", ((TextView) register.getView().findViewById(R.id.txt_county)).getText().toString());

        tap(R.id.txt_birthday);
        DatePickerDialog birthDate = (DatePickerDialog) dialog("BirthDatePickerDialogFragment").getDialog();
        // DatePicker months count from zero, so month index 5 appears as 6 in the field, written
        // day-month-year without padding.
        birthDate.updateDate(1912, 5, 23);
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs the date listener's update before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("23-6-1912", ((TextView) register.getView().findViewById(R.id.txt_birthday)).getText().toString());

        tap(R.id.user_agreement_text);
        // peek leaves the start recorded, so getNextStartedActivity below can still take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_user_agreement)).getText().toString().startsWith("User agreement"));

        tap(R.id.btn_register);
        // The area list was also an AlertDialog, so the latest one must be showing, not just
        // present.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.save_successful), shadowOf(saved).getMessage().toString());
        assertFalse(data.getUser().isAnonymous());
        assertEquals("alan@example.com", data.getUser().getEmail());
        assertEquals("Alan Turing", data.getSplashScreenUserName());

        // Only dismissing the success dialog finishes the screen with RESULT_OK.
        saved.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takenEmailIsRefused() throws Exception {
        fill("ada@example.com", "secret9", "secret9");
        // Typing the county directly passes the area check without the dialog, so the form reaches
        // the services.
        type(R.id.txt_county, "Moda");
        tap(R.id.btn_register);
        // The services answer this time, so the toast is waited for, unlike the local checks
        // below, which show it at once.
        waitUntil(() -> app.getString(R.string.email_in_use_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(data.getUser().isAnonymous());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidFormsAreRefusedWithoutACall() throws Exception {
        fill("babbage@example.com", "engine", "engine");
        // County is still empty, so the area error comes first even though everything else is
        // valid.
        tap(R.id.btn_register);
        assertEquals(app.getString(R.string.fill_areas_error), ShadowToast.getTextOfLatestToast());

        type(R.id.txt_county, "Moda");
        // One letter differs, so the repeated password no longer matches.
        type(R.id.txt_password_repeat, "engime");
        tap(R.id.btn_register);
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());

        type(R.id.txt_password_repeat, "engine");
        // The address has no at sign, and the e-mail check refuses it.
        type(R.id.txt_username, "babbage.example.com");
        tap(R.id.btn_register);
        assertEquals(app.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());

        // Nothing was sent: no answer comes, and the user stays anonymous.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Three toasts, one per refusal, show that no reply arrived.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(data.getUser().isAnonymous());
    }
}
