/*
 * Checks the branch selection screen. With a branch already stored in the shared data, the list
 * fills with two branches and only the stored one is marked. A tap on the other branch writes its
 * category, catalog and display name back to the data and finishes the screen with RESULT_OK.
 * Pressing back when no branch was stored finishes with RESULT_CANCELED and leaves the category
 * null.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import static com.mimelin.yemeksepeti.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BranchSelectionActivityTest extends StandInTest {

    @Test
    public void listsBranchesMarksStoredOneAndStoresThePick() throws Exception {
        data.setCatalogName("TR_ISTANBUL");
        data.setCategoryName("kadikoy");
        data.setDisplayName("Kadıköy Branch");
        BranchSelectionActivity activity = Robolectric.buildActivity(BranchSelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.branches);
        // Reading rows before the count reaches two could ask the adapter for positions it does
        // not hold yet.
        waitUntil(() -> list.getAdapter().getCount() == 2);

        // Row 0 is the stored branch, so only its selected marker should be visible; row 1 is the
        // other branch, whose marker is gone.
        View stored = list.getAdapter().getView(0, null, list);
        View other = list.getAdapter().getView(1, null, list);
        assertEquals("Kadıköy Branch", ((TextView) stored.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, stored.findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.selected).getVisibility());

        // Position 1 is the branch that was not stored, so each value checked below must change to
        // that branch's values.
        shadowOf(list).performItemClick(1);
        assertEquals("besiktas", data.getCategoryName());
        assertEquals("TR_ISTANBUL", data.getCatalogName());
        // The catalog name must agree in both places: the plain name and the chosen catalog
        // object.
        assertEquals("TR_ISTANBUL", data.getChosenCatalog().getCatalogName());
        assertEquals("Beşiktaş Branch", data.getDisplayName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutAnyBranchIsCancelled() {
        BranchSelectionActivity activity = Robolectric.buildActivity(BranchSelectionActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // No branch was set before the screen opened, so a null category shows that back wrote
        // nothing.
        assertNull(data.getCategoryName());
    }
}
