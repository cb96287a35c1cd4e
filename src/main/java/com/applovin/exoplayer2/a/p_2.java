/*
 * A multi-role object whose only field is a kind code; it implements many single-method
 * interfaces, including bundle deserializers, extractor factories and value validators. Most
 * methods ignore the kind and delegate to a static helper. fromBundle_2, fromBundle, c and isValid
 * switch on the kind to pick a deserializer or a validation rule. Callers must use the kind that
 * matches the role, because the validators cast their argument to String, Long, Double or List by
 * kind, and a mismatched value throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.az;
import com.google.firebase.FirebaseCommonRegistrar;
import com.yandex.mobile.ads.impl.bq0;
import com.yandex.mobile.ads.impl.hu0;
import com.yandex.mobile.ads.impl.nj;
import com.yandex.mobile.ads.impl.pg_2;
import com.yandex.mobile.ads.impl.pm;
import com.yandex.mobile.ads.impl.tr1;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.v61;
import com.yandex.mobile.ads.impl.wf_2;
import com.yandex.mobile.ads.impl.wt1;
import com.yandex.mobile.ads.impl.yt;
import com.yandex.mobile.ads.impl.zt0;

import java.util.List;
import java.util.Map;

import ne.k_2;

import oc.a2_2;
import oc.d2_2;
import oc.f1_2;
import oc.h0_2;
import oc.i1_2;
import oc.m1_2;
import oc.p0_2;
import oc.q1_2;
import oc.w1_2;
import oc.w_2;
import oc.z0_2;
import oc.z1_2;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.p_2.a_2, t9.f_2.a_2, v8.a_2.a_3, jc.s_2.a_2,
        xb.m_2, xb.f_2, wf_2.a_2, pg_2, yt {
    public final int c;

    public p_2(int kind) {
        this.c = kind;
    }

    @Override
    public Object a(JsonReader jsonReader) {
        return v8.a_2.b(jsonReader);
    }

    @Override
    public String a(pm item) {
        return tr1.a(item);
    }

    @Override
    public ut[] a() {
        return zt0.b();
    }

    @Override
    public ut[] a(Uri uri, Map map) {
        return wt1.a(this, uri, map);
    }

    @Override
    public String b(Context context) {
        // getInstallerPackageName returns null when no installer is recorded. That case yields an
        // empty string instead of being passed to the formatter.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName == null) {
            return "";
        }
        return FirebaseCommonRegistrar.a(installerPackageName);
    }

    @Override
    public int d() {
        // The static read is never used; the method always returns Integer.MAX_VALUE.
        int staticRef = jc.s_2.t;
        return Integer.MAX_VALUE;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kinds other than 1 and 2 fall to the default deserializer.
        switch (this.c) {
            default:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 1:
                return ab_2.b(bundle);
            case 2:
                return az.c(bundle);
        }
    }

    @Override
    public wf_2 fromBundle(Bundle bundle) {
        // Kinds 0, 1 and 2 each pick their own deserializer; any other kind, for example 3, uses
        // the default one.
        switch (this.c) {
            default:
                return v61.b_2.b(bundle);
            case 0:
                return bq0.d(bundle);
            case 1:
                return hu0.c(bundle);
            case 2:
                return nj.b(bundle);
        }
    }

    @Override
    public void invoke(Object p0) {
        ((an.b_2) p0).b();
    }

    @Override
    public void invoke(Object p0, com.applovin.exoplayer2.l.m_2 extra) {
        a_2.i0((b_2) p0, extra);
    }

    @Override
    public boolean c(Object p0) {
        int kind = this.c;
        // result starts false and each case can only set it to true, so any failing check returns
        // false.
        boolean result = false;
        switch (kind) {
            // String kinds 8, 10, 11, 19, 21, 25 and 28 accept any non-empty text: an empty string
            // fails and a one-character string passes.
            case 8: {
                final String text = (String) p0;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 9: {
                // Unboxing throws NullPointerException on null. Long kinds 9, 13, 17, 23 and 24
                // and the default accept zero and positive values, so 0 passes and -1 fails.
                final long value = (Long) p0;
                // Static reads like this one are kept in locals that are never read, so they do
                // not affect the result.
                lc.b_2<Long> staticRef = oc.i_2.e_4;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
            case 10: {
                final String text = (String) p0;
                lc.b_2<oc.j_2.c_2> staticRef = oc.k_2.g_4;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 11: {
                final String text = (String) p0;
                com.applovin.exoplayer2.e.e.g_2 staticRef = oc.m_2.k_2.d_4;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 12: {
                // Kind 12 requires a strictly positive double: 0.0 fails and 0.5 passes. NaN also
                // fails, because every comparison with NaN is false.
                final double value = (Double) p0;
                p_2 staticRef = w_2.b;
                if (value > 0.0) {
                    result = true;
                }
                break;
            }
            case 13: {
                final long value = (Long) p0;
                lc.b_2<Long> staticRef = h0_2.d_4;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
            case 16: {
                final double value = (Double) p0;
                oc.j_2 staticRef = p0_2.N;
                // Kind 16 accepts the closed range 0.0 to 1.0, so both ends pass while 1.01 fails.
                if (value >= 0.0 && value <= 1.0) {
                    result = true;
                }
                break;
            }
            case 17: {
                final long value = (Long) p0;
                com.applovin.exoplayer2.e.f.i_2 staticRef = oc.t0.e_4;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
            case 19: {
                final String text = (String) p0;
                oc.j_2 staticRef = z0_2.D;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 21: {
                final String text = (String) p0;
                lc.b_2<Long> staticRef = f1_2.a_6;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 23: {
                final long value = (Long) p0;
                lc.b_2<Long> staticRef = m1_2.f_4;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
            case 24: {
                final long value = (Long) p0;
                lc.b_2<Double> staticRef = q1_2.e_4;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
            case 25: {
                final String text = (String) p0;
                lc.b_2<Boolean> staticRef = w1_2.e;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            case 28: {
                final String text = (String) p0;
                oc.j_2 staticRef = d2_2.J;
                k_2.f(text, "it");
                if (text.length() >= 1) {
                    result = true;
                }
                break;
            }
            default: {
                // Any unlisted kind is treated as a long that must be non-negative, so passing a
                // String under such a kind throws ClassCastException.
                final long value = (Long) p0;
                oc.j_2 staticRef = d2_2.J;
                if (value >= 0L) {
                    result = true;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public boolean isValid(List list) {
        int kind = this.c;
        boolean result = false;
        // Every branch applies the same rule of at least one element; only the unused static read
        // differs. An empty list returns false and a one-item list returns true for every kind.
        switch (kind) {
            case 15: {
                oc.j_2 staticRef = p0_2.N;
                k_2.f(list, "it");
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            }
            case 20: {
                oc.j_2 staticRef = z0_2.D;
                k_2.f(list, "it");
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            }
            case 22: {
                com.applovin.exoplayer2.e.f.i_2 staticRef = i1_2.c_5;
                k_2.f(list, "it");
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            }
            case 26: {
                oc.e0_2 staticRef = z1_2.f;
                k_2.f(list, "it");
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            }
            default: {
                oc.e0_2 staticRef = a2_2.f_4;
                k_2.f(list, "it");
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            }
        }
        return result;
    }
}
