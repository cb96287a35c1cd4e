// Stand-in for AppLovin's bundled ExoPlayer analytics collector (obfuscated a_2), not served here.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class a_2 {
    public static void F(b_2.a_2 listener, v_2 format, h_2 evaluation, b_2 analytics) {
    }
}
