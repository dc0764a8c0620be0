/*
 * Opens the contact page the way the main menu does and waits until its items list is filled from
 * the services. It then checks the rows, the map marker and the intents that the direction, call
 * and mail rows start, and the toasts shown instead when a branch has no coordinates or number.
 * The feedback tests tap the contact-us row, build the form from the recorded intent, and check
 * that an accepted message closes it and that a refused one keeps it open with its text.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The branch's contact page from the main menu (items, map, directions, call) and the feedback
 * form it opens.
 */
public class ContactActivityTest extends StandInTest {

    /**
     * Waits until the items list has at least one row, because the items come from the services
     * after setup.
     */
    private ContactActivity open(String catalog, String category, String name) throws Exception {
        Intent intent = RestaurantDetailActivityTest.openFromMainMenu(data, catalog, category, name, R.id.contact_layout);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        waitUntil(() -> contact.findViewById(R.id.items) != null && ((ViewGroup) contact.findViewById(R.id.items)).getChildCount() > 0);
        return contact;
    }

    /** A ButterKnife click, then the frame that turns ButterKnife's clicks on again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tapping the contact-us row only records a start, and that intent is used to build the
     * feedback form.
     */
    private static ContactUsActivity feedbackForm(ContactActivity contact) {
        click(contact.findViewById(R.id.layout_contact_us));
        return Robolectric.buildActivity(ContactUsActivity.class, shadowOf(contact).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsItemsMapAndCallsAndShowsTheWay() throws Exception {
        ContactActivity contact = open("TR_ISTANBUL", "kadikoy", "Kadıköy Branch");
        ViewGroup items = contact.findViewById(R.id.items);
        // This branch has three rows: row 1 is the phone, and tapping row 2 starts a mailto intent
        // with the branch's address.
        assertEquals(3, items.getChildCount());
        assertEquals("Phone", ((TextView) items.getChildAt(1).findViewById(R.id.header)).getText().toString());
        assertEquals("0216 555 01 01", ((TextView) items.getChildAt(1).findViewById(R.id.text)).getText().toString());
        items.getChildAt(2).performClick();
        assertEquals("mailto:kadikoy@restapp.example", shadowOf(contact).getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, contact.findViewById(R.id.map_wrapper).getVisibility());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) contact.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertEquals(1, map[0].getMarkers().size());
        // The single marker sits at the branch's coordinates, compared to within 1e-9.
        assertEquals(40.9862, map[0].getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(29.0260, map[0].getMarkers().get(0).getPosition().longitude, 1e-9);

        click(contact.findViewById(R.id.layout_direction));
        Intent way = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        // The geo address writes each coordinate with six decimals (40.9862 becomes 40.986200) and
        // adds the branch name in parentheses as the label.
        assertEquals("geo:40.986200,29.026000?q=40.986200,29.026000(Kadıköy Branch)", way.getDataString());
        click(contact.findViewById(R.id.layout_call));
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses the shown number without its spaces or leading 0 and with +90 in front:
        // 0216 555 01 01 becomes +902165550101.
        assertEquals("tel:+902165550101", call.getDataString());
    }

    @Test
    public void withoutLocationOrNumberTheMapIsHiddenAndTheActionsSaySo() throws Exception {
        // This Ankara branch has neither coordinates nor a phone number, so both actions fall back
        // to toasts.
        ContactActivity contact = open("TR_ANKARA", "cankaya", "Çankaya Branch");
        assertEquals(View.GONE, contact.findViewById(R.id.map_wrapper).getVisibility());
        click(contact.findViewById(R.id.layout_direction));
        assertEquals(app.getString(R.string.latitude_longitude_warning), ShadowToast.getTextOfLatestToast());
        click(contact.findViewById(R.id.layout_call));
        assertEquals(app.getString(R.string.call_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsFeedback() throws Exception {
        ContactUsActivity form = feedbackForm(open("TR_ISTANBUL", "kadikoy", "Kadıköy Branch"));
        ((EditText) form.findViewById(R.id.username)).setText("Ada");
        ((EditText) form.findViewById(R.id.title)).setText("Delivery");
        ((EditText) form.findViewById(R.id.message)).setText("The pizza came hot and fast, thanks!");
        click(form.findViewById(R.id.send));
        // A sent form closes itself once the service accepts the message; waitUntil covers the
        // delay of the reply.
        waitUntil(form::isFinishing);
    }

    @Test
    public void shortOrRefusedFeedbackKeepsTheForm() throws Exception {
        ContactUsActivity form = feedbackForm(open("TR_ISTANBUL", "kadikoy", "Kadıköy Branch"));
        EditText message = form.findViewById(R.id.message);
        // A message of a few characters is refused on the device with the contact_us_error_2
        // alert.
        message.setText(" hi ");
        click(form.findViewById(R.id.send));
        assertEquals(app.getString(R.string.contact_us_error_2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // No name: the service refuses, the toast says why, and the text stays.
        message.setText("Please add more vegan dishes.");
        click(form.findViewById(R.id.send));
        waitUntil(() -> "Please enter your name.".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open and keeps the typed message.
        assertFalse(form.isFinishing());
        assertEquals("Please add more vegan dishes.", message.getText().toString());
    }
}
