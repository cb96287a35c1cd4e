// Stand-in for the AppLovin mediation debugger's ad unit model (obfuscated a_2), not served here.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
