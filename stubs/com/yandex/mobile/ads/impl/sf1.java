package com.yandex.mobile.ads.impl;

/** Stand-in for an obfuscated Yandex ads class (not served): its hook does nothing. */
public class sf1 {
    public static final class a_2 {
        public static void d(a_2 owner, wf1 event) {
        }
    }
}
