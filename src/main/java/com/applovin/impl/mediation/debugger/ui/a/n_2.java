/*
 * Holds two references for two callbacks. invoke passes them, with its argument, to kn.t.
 * onActivityCreated passes them, with the created activity, to d_2.d.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;

import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class n_2 implements com.applovin.impl.sdk.utils.b_2.a_2, r80.a_2 {
    public final Object c;

    public final Object d;

    public n_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override // com.yandex.mobile.ads.impl.r80.a_2
    public final void invoke(Object obj) {
        kn.t((x8_2.a_2) this.c, (ec0) this.d, (x8_2) obj);
    }

    @Override // com.applovin.impl.sdk.utils.b_2.a_2
    public final void onActivityCreated(Activity activity) {
        // The activity must be a MaxDebuggerAdUnitWaterfallsListActivity, or the cast throws.
        d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) this.c, (o_2) this.d,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
