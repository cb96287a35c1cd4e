package com.applovin.impl.mediation.debugger.ui.e;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.impl.b.b.b_2;
import com.applovin.impl.sdk.o_2;

/**
 * Stand-in for the ad SDK debugger's vendor list, which opens c_2 for the vendor tapped and hands it
 * the vendor's record before c_2's onCreate: here every c_2 opened without one gets a sample vendor
 * whose purposes cycle through the declarations, service types and selections.
 */
public class VendorOpener implements Application.ActivityLifecycleCallbacks {
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new VendorOpener());
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle state) {
        if (activity instanceof c_2 && ((c_2) activity).getSdk() == null) {
            int purposes = b_2.b_3.values().length;
            b_2.e_2[] declarations = new b_2.e_2[purposes];
            b_2.a_2[] required = new b_2.a_2[purposes];
            boolean[] selected = new boolean[purposes];
            for (int i = 0; i < purposes; i++) {
                declarations[i] = b_2.e_2.values()[i % 3];
                required[i] = b_2.a_2.values()[i % 2];
                selected[i] = i % 4 < 2;
            }
            ((c_2) activity).initialize(new com.applovin.impl.b.b.c_2("Sample vendor", true, false,
                    b_2.a_2.PERSONALIZED, declarations, required, selected), new o_2());
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) { }

    public void onActivityStarted(Activity activity) { }

    public void onActivityResumed(Activity activity) { }

    public void onActivityPaused(Activity activity) { }

    public void onActivityStopped(Activity activity) { }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

    public void onActivityDestroyed(Activity activity) { }
}
