/*
 * A two-object adapter that serves as a preference click handler and as a one-argument callback.
 * The click handler reads the first object as the owning preference and the second as a context,
 * while invoke picks one of two static helpers by kind.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.applovin.exoplayer2.am;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

import ne.k_2;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, Preference.c_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public s_2(Object owner, int kind, Object context) {
        this.c = kind;
        this.d = owner;
        this.e = context;
    }

    @Override
    public final boolean c(Preference preference) {
        PremiumPreference premiumPreference = (PremiumPreference) this.d;
        Context context = (Context) this.e;
        k_2.f(premiumPreference, "this$0");
        k_2.f(context, "$context");
        k_2.f(preference, "preference");
        // When premiumPreference.C() is false, the click is passed to the preference's own
        // listener Q. If there is no listener, the click is reported as not handled.
        if (!premiumPreference.C()) {
            Preference.c_2 listener = premiumPreference.Q;
            return listener != null ? listener.c(preference) : false;
        }
        // When the context is not an Activity nothing is started, yet true is still returned.
        if (context instanceof Activity) {
            ed.j_2 premiumHelper = ed.j_2.a_2.a();
            String source = ed.a_2.a_3.PREFERENCE + "_" + premiumPreference.m;
            ed.j_2.o(premiumHelper, source);
        }
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.k((b_2.a_2) first, (am) second, (b_2) obj);
                return;
            default:
                a_2.h0((b_2.a_2) first, (com.applovin.exoplayer2.h.m_2) second, (b_2) obj);
                return;
        }
    }
}
