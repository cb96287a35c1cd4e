// Stand-in for a Yandex Mobile Ads player's event dispatch (obfuscated kn), not served here: it does nothing.
package com.yandex.mobile.ads.impl;

public class kn {
    public static void r(x8_2.a_2 listener, v80 first, dc0 second, x8_2 event) {
    }

    public static void U(x8_2.a_2 listener, v80 first, dc0 second, x8_2 event) {
    }
}
