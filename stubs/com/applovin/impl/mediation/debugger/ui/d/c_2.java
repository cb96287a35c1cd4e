// Stand-in for the AppLovin mediation debugger's list cell (obfuscated c_2), not served here.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
