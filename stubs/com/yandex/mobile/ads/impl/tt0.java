package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.common.ImpressionData;

/** Stand-in for an obfuscated Yandex ads impression listener (not served): does nothing. */
public class tt0 {
    public static void b(tt0 listener, ImpressionData data) {
    }
}
