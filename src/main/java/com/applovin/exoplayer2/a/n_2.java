/*
 * A two-object callback adapter. invoke casts the captured objects according to the kind and
 * passes them, with the callback argument, to a static helper: kind 0 goes to one helper and any
 * other kind to the other.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.List;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public n_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object p0) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.g0((b_2.a_2) first, (ak) second, (b_2) p0);
                return;
            default:
                kn.b((x8_2.a_2) first, (List) second, (x8_2) p0);
                return;
        }
    }
}
