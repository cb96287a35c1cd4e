// Stand-in for a Yandex Mobile Ads internal class (obfuscated v80), not served here.
package com.yandex.mobile.ads.impl;

public class v80 {
}
