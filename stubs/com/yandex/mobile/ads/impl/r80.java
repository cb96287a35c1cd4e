// Stand-in for a Yandex Mobile Ads listener set (obfuscated r80) and its event interface, not served here.
package com.yandex.mobile.ads.impl;

public class r80 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
