// Stand-in for the AppLovin mediation debugger's list adapter (obfuscated a_2), not served here.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
