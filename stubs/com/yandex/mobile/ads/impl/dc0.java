// Stand-in for a Yandex Mobile Ads internal class (obfuscated dc0), not served here.
package com.yandex.mobile.ads.impl;

public class dc0 {
}
