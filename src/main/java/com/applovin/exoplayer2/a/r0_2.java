/*
 * A three-object callback adapter. invoke casts the captured objects according to the kind and
 * passes them, followed by the callback argument, to one of two static helpers: kind 0 goes to one
 * and every other kind to the other. The casts run on each call, so wrong constructor arguments
 * fail only when the callback fires.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;

public final class r0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public r0_2(int kind, Object first, Object second, Object third) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void invoke(Object p0) {
        int kind = this.c;
        Object third = this.f;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.L((b_2.a_2) first, (com.applovin.exoplayer2.h.j_2) second, (com.applovin.exoplayer2.h.m_2) third, (b_2) p0);
                return;
            default:
                kn.G((x8_2.a_2) first, (v80) second, (dc0) third, (x8_2) p0);
                return;
        }
    }
}
