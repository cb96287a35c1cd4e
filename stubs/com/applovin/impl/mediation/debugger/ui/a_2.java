package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;

import com.applovin.impl.sdk.o_2;

/**
 * Stand-in for the ad SDK debugger's base screen: a plain activity that names the SDK it belongs to.
 */
public abstract class a_2 extends Activity {
    public abstract o_2 getSdk();
}
