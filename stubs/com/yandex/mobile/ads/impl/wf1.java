package com.yandex.mobile.ads.impl;

/** Stand-in for an obfuscated Yandex ads event (not served): holds nothing. */
public class wf1 {
}
