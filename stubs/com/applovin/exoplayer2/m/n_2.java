package com.applovin.exoplayer2.m;

/** Stand-in for an obfuscated AppLovin player class (not served): its event hook does nothing. */
public final class n_2 {
    public static final class a_2 {
        public static void e(a_2 listener, com.applovin.exoplayer2.c.e_2 event) {
        }
    }
}
