// Stand-in for the premium-helper SDK's splash screen, not served here: it opens the app's launcher.
package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.os.Bundle;

public class PHSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
