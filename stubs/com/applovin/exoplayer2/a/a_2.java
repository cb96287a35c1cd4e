// Stand-in for AppLovin's bundled ExoPlayer analytics collector (obfuscated a_2), not served here.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class a_2 {
    public static void F(b_2.a_2 listener, v_2 format, h_2 evaluation, b_2 analytics) {
    }

    public static void J(b_2.a_2 listener, com.applovin.exoplayer2.h.j_2 first, com.applovin.exoplayer2.h.m_2 second, b_2 analytics) {
    }
}
