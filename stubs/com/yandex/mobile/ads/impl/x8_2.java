// Stand-in for a Yandex Mobile Ads player event (obfuscated x8_2) and its listener, not served here.
package com.yandex.mobile.ads.impl;

public class x8_2 {
    public interface a_2 {
    }
}
