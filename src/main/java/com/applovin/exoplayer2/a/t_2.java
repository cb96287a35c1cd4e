/*
 * A two-object adapter that serves as a preference click handler and as a one-argument callback.
 * The click handler builds a settings configuration from the preference's two support addresses
 * and its Q field, bundles it into an Intent and starts the settings activity. invoke forwards to
 * one of two static helpers chosen by kind.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.zipoapps.premiumhelper.ui.preferences.common.OpenSettingsPreference;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import ne.k_2;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2, Preference.c_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public t_2(Object preference, int kind, Object context) {
        this.c = kind;
        this.d = preference;
        this.e = context;
    }

    @Override
    public final boolean c(Preference preference) {
        OpenSettingsPreference settingsPreference = (OpenSettingsPreference) this.d;
        Context context = (Context) this.e;
        k_2.f(settingsPreference, "this$0");
        k_2.f(context, "$context");
        k_2.f(preference, "it");
        String supportEmail = settingsPreference.O;
        k_2.f(supportEmail, "supportEmail");
        String supportEmailVip = settingsPreference.P;
        k_2.f(supportEmailVip, "supportEmailVip");
        // Apart from the two support addresses, a true flag and the preference's Q value, every
        // constructor argument is null.
        sd.a_2 settingsConfig = new sd.a_2(supportEmail, supportEmailVip, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, true,
                settingsPreference.Q);
        // The static read is stored but never used.
        int i = PHSettingsActivity.c;
        Intent intent = new Intent(context, PHSettingsActivity.class);
        intent.putExtras(settingsConfig.a());
        context.startActivity(intent);
        // The click is always reported as handled once the activity has been started.
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.x((b_2.a_2) first, (Exception) second, (b_2) obj);
                return;
            default:
                a_2.c((b_2.a_2) first, (String) second, (b_2) obj);
                return;
        }
    }
}
