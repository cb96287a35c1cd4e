package com.yandex.mobile.ads.rewarded;

/** Stand-in for Yandex ads' reward (not served): no rewarded ad is shown. */
public interface Reward {
}
