/*
 * Activity listing consent details: a vendor section at index 0, followed by one section per b_3
 * value. initialize must run before onCreate, because onCreate reads the info for the title and
 * the adapter built there. The anonymous adapter maps each section index to a header, a row count
 * and a row list. It reaches the private row builders through the static forwarders.
 */
package com.applovin.impl.mediation.debugger.ui.e;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.mediation.debugger.ui.d.e_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class c_2
extends com.applovin.impl.mediation.debugger.ui.a_2 {
    private com.applovin.impl.b.b.c_2 b;
    private o_2 a;
    private d_2 c;

    // Builds the detail row stating which ad service type the declaration is required for
    private com.applovin.impl.mediation.debugger.ui.d.c_2 a(com.applovin.impl.b.b.b_2.e_2 declaration,
            com.applovin.impl.b.b.b_2.a_2 serviceType) {
        com.applovin.impl.mediation.debugger.ui.d.c_2.a_2 cellBuilder = com.applovin.impl.mediation.debugger.ui.d.c_2.a(com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.RIGHT_DETAIL);
        if (declaration == com.applovin.impl.b.b.b_2.e_2.UNDECLARED) {
            cellBuilder.a(declaration + ".");
        } else {
            SpannableStringBuilder text = new SpannableStringBuilder(StringUtils.createListItemDetailSpannedString(declaration.toString(), Color.BLUE));
            text.append(" required for ");
            text.append(StringUtils.createListItemDetailSpannedString(serviceType.toString(), Color.BLUE));
            text.append(".");
            cellBuilder.a(new SpannedString(text));
        }
        return cellBuilder.a();
    }

    public static List a(c_2 activity) {
        return activity.a();
    }

    public static List a(c_2 activity, int purpose) {
        return activity.a(purpose);
    }

    /**
     * The section index is used directly as the purpose number, so the header "PURPOSE 3" shows
     * purpose 3. The selection row is coloured by b.d for that purpose.
     */
    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> a(int purpose) {
        ArrayList<com.applovin.impl.mediation.debugger.ui.d.c_2> cells = new ArrayList<com.applovin.impl.mediation.debugger.ui.d.c_2>(a_2.a(a_2.PURPOSE));
        cells.add(this.a(this.b.b(purpose), this.b.a(purpose)));
        cells.add(this.a("User Selection", this.b.c(purpose).toString(), this.b.d(purpose)));
        return cells;
    }

    /**
     * The list size matches VENDOR's count of 3. The ad service type counts as valid only for
     * PERSONALIZED or NON_PERSONALIZED, and any other value is drawn in red.
     */
    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> a() {
        ArrayList<com.applovin.impl.mediation.debugger.ui.d.c_2> cells = new ArrayList<com.applovin.impl.mediation.debugger.ui.d.c_2>(a_2.a(a_2.VENDOR));
        boolean consentApproved = this.b.c();
        cells.add(this.a("Approved by User for Consent", String.valueOf(consentApproved), consentApproved));
        boolean interestApproved = this.b.d();
        cells.add(this.a("Approved by User for Legitimate Interest", String.valueOf(interestApproved), interestApproved));
        com.applovin.impl.b.b.b_2.a_2 serviceType = this.b.a();
        boolean expected = serviceType == com.applovin.impl.b.b.b_2.a_2.PERSONALIZED || serviceType == com.applovin.impl.b.b.b_2.a_2.NON_PERSONALIZED;
        cells.add(this.a("Expected Ad Service Type", serviceType.toString(), expected));
        return cells;
    }

    @Override
    public o_2 getSdk() {
        return this.a;
    }

    /**
     * Each call replaces the adapter, so it must come before onCreate hands the adapter to the
     * ListView.
     */
    public void initialize(com.applovin.impl.b.b.c_2 info, o_2 sdk) {
        this.a = sdk;
        this.b = info;
        this.c = new d_2(this){

            @Override
            public int a(int section) {
                c_2.a_2 vendor = c_2.a_2.VENDOR;
                // Section 0 gets the vendor's 3 rows, and every other index gets 2 purpose rows.
                if (section == vendor.ordinal()) {
                    return c_2.a_2.a(vendor);
                }
                return c_2.a_2.a(c_2.a_2.PURPOSE);
            }

            @Override
            public com.applovin.impl.mediation.debugger.ui.d.c_2 b(int section) {
                if (section == c_2.a_2.VENDOR.ordinal()) {
                    return new e_2("VENDOR INFO");
                }
                return new e_2("PURPOSE " + section);
            }

            @Override
            public List<com.applovin.impl.mediation.debugger.ui.d.c_2> c(int section) {
                if (section == c_2.a_2.VENDOR.ordinal()) {
                    return c_2.a(c_2.this);
                }
                return c_2.a(c_2.this, section);
            }

            @Override
            public int e() {
                // There is one section per b_3 value plus the vendor section; for example, 10
                // values give sections 0 to 10.
                return com.applovin.impl.b.b.b_2.b_3.values().length + 1;
            }
        };
        this.c.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.mediation_debugger_list_view);
        // A null info here means initialize was not called first.
        this.setTitle(this.b.b());
        ListView listView = this.findViewById(R.id.listView);
        listView.setAdapter(this.c);
    }

    /**
     * Builds a right-detail cell with the title on the left and the detail text on the right.
     */
    private com.applovin.impl.mediation.debugger.ui.d.c_2 a(String title, String detail, boolean valid) {
        // Valid rows are black and invalid ones red.
        return com.applovin.impl.mediation.debugger.ui.d.c_2.a(com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.RIGHT_DETAIL).a(title).b(detail).b(valid ? Color.BLACK : Color.RED).a();
    }

    // List sections with the number of rows each one shows
    public enum a_2 {
        VENDOR(3),
        PURPOSE(2);

        /**
         * These counts must match the rows the builders add: 3 vendor rows and 2 purpose rows.
         */
        private final int c;

        a_2(int rows) {
            this.c = rows;
        }

        public static int a(a_2 section) {
            return section.c;
        }
    }

}
