package com.yandex.mobile.ads.common;

/** Stand-in for Yandex ads' impression data (not served): no ad is shown, so none exists. */
public interface ImpressionData {
}
