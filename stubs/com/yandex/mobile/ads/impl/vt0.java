package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.rewarded.Reward;

/** Stand-in for an obfuscated Yandex ads reward listener (not served): does nothing. */
public class vt0 {
    public static void h(vt0 listener, Reward reward) {
    }
}
