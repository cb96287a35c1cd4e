package com.yandex.mobile.ads.nativeads;

/** Stand-in for Yandex ads' native ad (not served): none is ever loaded. */
public interface NativeAd {
}
