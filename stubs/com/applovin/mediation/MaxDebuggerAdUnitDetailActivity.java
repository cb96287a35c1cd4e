// Stand-in for the AppLovin mediation debugger's ad unit screen, not served here: a plain activity.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
