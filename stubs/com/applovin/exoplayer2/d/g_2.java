package com.applovin.exoplayer2.d;

/** Stand-in for an obfuscated AppLovin player class (not served): its event hook does nothing. */
public class g_2 {
    public static final class a_2 {
        public static void d(a_2 listener, g_2 source) {
        }
    }
}
