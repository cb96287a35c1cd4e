// Stand-in for the AppLovin mediation debugger's ad unit detail helpers (obfuscated c_2), not served here: they do nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class c_2 {
    public static void a(c_2 screen, o_2 sdk, a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
    }

    public static void c(a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 list, o_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }
}
