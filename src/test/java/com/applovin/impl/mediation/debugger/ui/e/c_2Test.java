/*
 * Builds a c_2 activity through Robolectric after initializing it with a vendor named Vendor, then
 * checks what its screen shows: the title, the row count, the title and detail of the first eleven
 * rows, the detail colors of three rows, and the title of the last purpose header. Only the second
 * purpose is declared CONSENT, every required entry is PERSONALIZED, and every selection is false.
 */
package com.applovin.impl.mediation.debugger.ui.e;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.applovin.impl.b.b.b_2;
import com.applovin.impl.sdk.o_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
    @Test
    public void aVendorSectionThenTwoRowsPerPurpose() {
        int purposes = b_2.b_3.values().length;
        b_2.e_2[] declared = new b_2.e_2[purposes];
        Arrays.fill(declared, b_2.e_2.UNDECLARED);
        declared[1] = b_2.e_2.CONSENT;
        b_2.a_2[] required = new b_2.a_2[purposes];
        Arrays.fill(required, b_2.a_2.PERSONALIZED);
        // initialize is called on the built instance before setup(), which then drives the
        // activity through creation to visible.
        ActivityController<c_2> controller = Robolectric.buildActivity(c_2.class);
        controller.get().initialize(new com.applovin.impl.b.b.c_2("Vendor", true, false, b_2.a_2.LIMITED,
                declared, required, new boolean[purposes]), new o_2());
        c_2 screen = controller.setup().get();

        assertEquals("Vendor", screen.getTitle().toString());
        ListAdapter list = ((ListView) screen.findViewById(com.applovin.sdk.R.id.listView)).getAdapter();
        // Four vendor rows plus three per purpose; with three purposes, for example, 4 + 9 = 13.
        assertEquals(4 + 3 * purposes, list.getCount());
        // Entry i is row i's title and detail joined by a space, so a null detail shows as null.
        // Each purpose gives a header, a declaration line and a user selection line.
        String[] expected = {"VENDOR INFO null", "Approved by User for Consent true", "Approved by User for Legitimate Interest false",
            "Expected Ad Service Type LIMITED", "PURPOSE 1 null", "UNDECLARED. null", "User Selection false",
            "PURPOSE 2 null", "CONSENT required for PERSONALIZED. null", "User Selection false", "PURPOSE 3 null"};
        for (int i = 0; i < expected.length; i++) {
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell = (com.applovin.impl.mediation.debugger.ui.d.c_2) list.getItem(i);
            assertEquals(expected[i], cell.title + " " + cell.detail);
        }
        // An unexpected service type and a consent purpose left unselected are red; an undeclared one is black.
        int[] colors = {0xFFFF0000, 0xFF000000, 0xFFFF0000};
        // Rows 3, 6 and 9 are the service type line and the declaration lines of purposes 1 and 2.
        int[] rows = {3, 6, 9};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(colors[i], ((com.applovin.impl.mediation.debugger.ui.d.c_2) list.getItem(rows[i])).detailColor);
        }
        // The last header comes after the four vendor rows and three rows for each earlier
        // purpose: 4 + 3 × (purposes − 1) = 1 + 3 × purposes.
        assertEquals("PURPOSE " + purposes, ((com.applovin.impl.mediation.debugger.ui.d.c_2) list.getItem(1 + 3 * purposes)).title);
    }
}
