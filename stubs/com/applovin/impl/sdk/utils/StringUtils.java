package com.applovin.impl.sdk.utils;

import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the ad SDK's text helper: a list cell's detail text in the given colour.
 */
public class StringUtils {
    public static SpannedString createListItemDetailSpannedString(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        return new SpannedString(span);
    }
}
