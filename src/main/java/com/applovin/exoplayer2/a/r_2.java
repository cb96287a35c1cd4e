/*
 * A two-object adapter that implements several single-method callbacks. Each method named a
 * ignores the kind and forwards the captured objects, plus its own arguments, to a static helper.
 * invoke chooses among five helpers by kind. The casts run on each call, so the captured objects
 * must suit whichever role is used.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.ae_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.h4_2;
import com.yandex.mobile.ads.impl.h71;
import com.yandex.mobile.ads.impl.j4_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.o91;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.we_2;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.List;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2,
        we_2, h4_2.a_2, r80.a_2, po.g_2.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public r_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final List a(int index, h71 group, int[] values) {
        // The captured objects come first in the helper call, followed by the caller's index,
        // group and values.
        return po.h((po.c_2) this.d, (String) this.e, index, group, values);
    }

    @Override
    public final void a() {
        j4_2.b((j4_2) this.d, (VideoAd) this.e);
    }

    @Override
    public final void a(String str) {
        ae_2.a((ae_2) this.d, (o91) this.e, str);
    }

    @Override
    public final void invoke(Object p0) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        // Kinds 0, 3, 4 and 5 have their own branches. Kinds 1, 2 and any other value reach the
        // default, which casts the second object to Exception.
        switch (kind) {
            case 0:
                a_2.E((b_2.a_2) first, (String) second, (b_2) p0);
                return;
            case 4:
                kn.i0((x8_2.a_2) first, (Metadata) second, (x8_2) p0);
                return;
            case 5:
                kn.g0((x8_2.a_2) first, (String) second, (x8_2) p0);
                return;
            case 3:
                kn.O((x8_2.a_2) first, (dc0) second, (x8_2) p0);
                return;
            default:
                kn.q((x8_2.a_2) first, (Exception) second, (x8_2) p0);
                return;
        }
    }
}
