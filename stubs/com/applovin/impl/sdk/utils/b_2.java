// Stand-in for the AppLovin SDK's activity lifecycle helper (obfuscated b_2), not served here.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
