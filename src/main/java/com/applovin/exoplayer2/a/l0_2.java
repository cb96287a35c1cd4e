/*
 * Bundles a kind code and three captured objects so that one instance can act either as a speed
 * listener or as a one-argument callback. Each entry point casts the captured fields to the types
 * it expects. The constructor arguments must therefore match the role in which the object is used,
 * or the cast fails when the callback fires.
 */
package com.applovin.exoplayer2.a;

import android.widget.TextView;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.Locale;

import app.usage.SpeedListener;
import app.usage.SpeedValue;

import tej.wifithiefdetector.MainActivity;

public final class l0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2, SpeedListener {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public l0_2(int kind, Object activity, Object speedInfo, Object speedText) {
        this.c = kind;
        this.d = activity;
        this.e = speedInfo;
        this.f = speedText;
    }

    @Override
    public final void onSpeedChanged(long uploadBytes, long downloadBytes) {
        MainActivity activity = (MainActivity) this.d;
        SpeedValue speedInfo = (SpeedValue) this.e;
        TextView speedText = (TextView) this.f;

        // The getClass call has no effect other than throwing NullPointerException when the
        // activity is null.
        activity.getClass();
        // One formatter is reused for both numbers, so each formatting call must come right after
        // its own setBytes; reordering the lines would show the upload value twice.
        speedInfo.setBytes(uploadBytes);
        activity.titleText = speedInfo.formatValue() + " " + speedInfo.formatSpeed();
        speedInfo.setBytes(downloadBytes);
        activity.subtitleText = speedInfo.formatValue() + " " + speedInfo.formatSpeed();

        // Show both values in the same TextView
        String combinedText = String.format(Locale.getDefault(), "Upload: %s     Download: %s", activity.titleText, activity.subtitleText);
        speedText.setText(combinedText);
    }

    @Override
    public final void invoke(Object obj) {
        // Any kind other than 0 takes the default branch.
        switch (this.c) {
            default:
                kn.r((x8_2.a_2) this.d, (v80) this.e, (dc0) this.f, (x8_2) obj);
                return;
            case 0:
                a_2.J((b_2.a_2) this.d, (com.applovin.exoplayer2.h.j_2) this.e, (com.applovin.exoplayer2.h.m_2) this.f, (b_2) obj);
                return;
        }
    }
}
