/*
 * Covers checkout step 1 and the My addresses screen for a user signed in to the Kadıköy branch.
 * Both list screens start NewAddressActivity for a result; returnTo passes the form's result back
 * and resumes the screen, which refetches its list, so assertions wait for the list to change.
 * Edit and delete go through the list's context menu, called directly by contextMenu with the
 * row's position. Choosing an address on step 1 starts ConfirmOrder2Activity with the address and
 * region in its extras.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.AreaListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Checkout step 1: the delivery addresses the restaurant serves, adding, editing and deleting one
 * (NewAddressActivity), picking one for step 2; and My addresses.
 */
public class ConfirmOrder1ActivityTest extends StandInTest {

    @Before
    public void signIn() throws Exception {
        // The catalog, category and chosen catalog come before signing in, so the address screens
        // load the branch's areas.
        data.setCatalogName("TR_ISTANBUL");
        data.setCategoryName("kadikoy");
        Catalog catalog = new Catalog();
        catalog.setCatalogName("TR_ISTANBUL");
        catalog.setCityName("İstanbul");
        data.setChosenCatalog(catalog);
        signIn("ada@example.com", "secret1");
    }

    /**
     * Finds an address by its name; -1 when it is not listed, so the waits test for a position of
     * 0 or more.
     */
    private static int positionOf(ListView list, String addressName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((UserAddress) list.getAdapter().getItem(i)).getAddressName().equals(addressName)) {
                return i;
            }
        }
        return -1;
    }

    /** Chooses the list row's context menu item. */
    private static void contextMenu(Activity screen, int itemId, int position) {
        // onContextItemSelected is called directly, with no long press, so the item has to carry
        // its own menu info.
        screen.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The position is also used as the id, and the target view is null; the screen
                // needs only the row's position.
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        });
    }

    /** Fills the new-address form as a user does: type, title, area from the list, phone, address. */
    private static NewAddressActivity fillNewAddress(Intent intent, String title) throws InterruptedException {
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        EditText name = form.findViewById(R.id.etAddNewName);
        // The name is prefilled from the signed-in user's profile, which loads asynchronously, so
        // the form is ready when it shows "Ada".
        waitUntil(() -> "Ada".equals(name.getText().toString()));
        form.findViewById(R.id.tvAddNewAddressTypeSelector).performClick();
        pick(0);
        ((EditText) form.findViewById(R.id.etAddNewAddressTitle)).setText(title);
        form.findViewById(R.id.tvAddNewAddressAreaSelector).performClick();
        // The area list is a DialogFragment, and its transaction is committed only when the main
        // looper runs, so the looper runs before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment areas = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(AreaListFragment.class.getSimpleName());
        // Picks the first area, which the edit step later reads back as Moda.
        shadowOf((ListView) areas.getDialog().findViewById(R.id.lv_dialog_fragment_searchable_list)).performItemClick(0);
        ((EditText) form.findViewById(R.id.etAddNewPhone1)).setText("(532) 765 43 21");
        ((EditText) form.findViewById(R.id.etAddNewAddress)).setText("Bahariye Cad. 5");
        ((EditText) form.findViewById(R.id.etAddNewAddresDesc)).setText("Blue door");
        return form;
    }

    private static NewAddressActivity saveNewAddress(Intent intent, String title) throws InterruptedException {
        NewAddressActivity form = fillNewAddress(intent, title);
        form.findViewById(R.id.btnAddNewSave).performClick();
        // Saving posts the address first; the result code turns RESULT_OK only after the reply.
        waitUntil(() -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        return form;
    }

    /** Hands the form's result back to the screen, which refetches its list when it resumes. */
    private static void returnTo(ActivityController<? extends Activity> controller, Intent started, Activity form) {
        // The screen is paused before the result and resumed after it, as Android does when a
        // started activity returns; the list is refetched on resume.
        controller.pause();
        shadowOf(controller.get()).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        controller.resume();
    }

    @Test
    public void addEditDeleteAndPickADeliveryAddress() throws Exception {
        BasketActivity basketScreen = basketScreen();
        add(basketScreen, "ayran", "1");
        basketScreen.findViewById(R.id.btnMyBasketFullConfirm).performClick();
        ActivityController<ConfirmOrder1Activity> controller = Robolectric.buildActivity(ConfirmOrder1Activity.class,
                shadowOf(basketScreen).getNextStartedActivity()).setup();
        ConfirmOrder1Activity checkout = controller.get();
        ListView addresses = checkout.findViewById(R.id.lvConfirmOrderMyAddresses);
        waitUntil(() -> positionOf(addresses, "Home") >= 0);
        // The count before the add; after add and delete, the list must be back to this size.
        int count = addresses.getAdapter().getCount();

        checkout.findViewById(R.id.lytConfirmOrderAddAddress).performClick();
        Intent started = shadowOf(checkout).getNextStartedActivityForResult().intent;
        NewAddressActivity form = saveNewAddress(started, "Studio");
        // Adding confirms with a dialog whose message is the new_address_added string.
        assertEquals(app.getString(R.string.new_address_added), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        returnTo(controller, started, form);
        waitUntil(() -> positionOf(addresses, "Studio") >= 0);
        assertEquals(count + 1, addresses.getAdapter().getCount());

        contextMenu(checkout, R.id.menu_edit, positionOf(addresses, "Studio"));
        started = shadowOf(checkout).getNextStartedActivityForResult().intent;
        // Edit opens the same form with the address already filled in; its title loads
        // asynchronously.
        NewAddressActivity edit = Robolectric.buildActivity(NewAddressActivity.class, started).setup().get();
        EditText title = edit.findViewById(R.id.etAddNewAddressTitle);
        waitUntil(() -> "Studio".equals(title.getText().toString()));
        assertEquals("Moda", ((TextView) edit.findViewById(R.id.tvAddNewAddressArea)).getText().toString());
        title.setText("Atelier");
        edit.findViewById(R.id.btnAddNewSave).performClick();
        // An edit finishes the form without the added-address dialog, so the test waits on
        // finishing and not on the result code.
        waitUntil(edit::isFinishing);
        returnTo(controller, started, edit);
        waitUntil(() -> positionOf(addresses, "Atelier") >= 0);

        contextMenu(checkout, R.id.menu_delete, positionOf(addresses, "Atelier"));
        // Delete on step 1 asks for confirmation; the list shrinks only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> addresses.getAdapter().getCount() == count);

        int home = positionOf(addresses, "Home");
        shadowOf(addresses).performItemClick(home);
        Intent next = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmOrder2Activity.class.getName(), next.getComponent().getClassName());
        // Step 2 gets the chosen address's id and its region code and name;
        // ConfirmOrder2ActivityTest builds the same extras by hand.
        assertEquals("A-home", next.getStringExtra("addressId"));
        assertEquals("kad-moda", next.getStringExtra("regionCode"));
        assertEquals("Moda", next.getStringExtra("regionName"));
    }

    @Test
    public void myAddressesAddsOpensForEditAndDeletes() throws Exception {
        ActivityController<MyAddressesActivity> controller = Robolectric.buildActivity(MyAddressesActivity.class).setup();
        MyAddressesActivity mine = controller.get();
        ListView addresses = mine.findViewById(R.id.lvMyAddresses);
        waitUntil(() -> positionOf(addresses, "Office") >= 0);
        int count = addresses.getAdapter().getCount();

        mine.findViewById(R.id.lytMyAddressesAddNew).performClick();
        Intent started = shadowOf(mine).getNextStartedActivityForResult().intent;
        NewAddressActivity form = saveNewAddress(started, "Gym");
        returnTo(controller, started, form);
        waitUntil(() -> positionOf(addresses, "Gym") >= 0);

        shadowOf(addresses).performItemClick(positionOf(addresses, "Office"));
        Intent edit = shadowOf(mine).getNextStartedActivityForResult().intent;
        // A tap on a row opens the form for editing with requestCode 1; a new address uses 0.
        assertEquals(1, edit.getIntExtra("requestCode", -1));
        // The address travels as a string extra, so the test checks that the street text is in it.
        assertTrue(edit.getStringExtra("userAddress").contains("Fener Kalamış Cad. 8"));

        // Here the test clicks no confirmation button; it waits straight for the list to return to
        // its first size.
        contextMenu(mine, R.id.menu_delete, positionOf(addresses, "Gym"));
        waitUntil(() -> addresses.getAdapter().getCount() == count);
    }

    @Test
    public void theCampusPickersPromptClearsTheArea() throws Exception {
        NewAddressActivity form = fillNewAddress(new Intent(app, NewAddressActivity.class).putExtra("requestCode", 0), "Dorm");
        form.findViewById(R.id.tvAddNewAddressTypeSelector).performClick();
        // Address type 2 switches the area selector to a list of campuses.
        pick(2);
        form.findViewById(R.id.tvAddNewAddressAreaSelector).performClick();
        pick(1);
        assertEquals("Boğaziçi University", text(form, R.id.tvAddNewAddressArea));
        form.findViewById(R.id.tvAddNewAddressAreaSelector).performClick();
        // Position 0 of the campus list is its prompt, and picking it empties the area field.
        pick(0);
        assertEquals("", text(form, R.id.tvAddNewAddressArea));
    }

    @Test
    public void newAddressWithAShortPhoneIsRefused() throws Exception {
        NewAddressActivity form = fillNewAddress(new Intent(app, NewAddressActivity.class).putExtra("requestCode", 0), "Home 2");
        ((EditText) form.findViewById(R.id.etAddNewPhone1)).setText("532 76");
        form.findViewById(R.id.btnAddNewSave).performClick();
        assertEquals(app.getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());
    }
}
