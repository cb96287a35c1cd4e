// Stand-in for the AppLovin mediation debugger's ad unit screen: a plain activity, not served here.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
