package com.yandex.mobile.ads.nativeads;

/** Stand-in for an obfuscated Yandex native-ad load listener (not served): does nothing. */
public class t_2 {
    public static void b(t_2 listener, NativeAd ad) {
    }
}
