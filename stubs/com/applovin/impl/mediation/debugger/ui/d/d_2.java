// Stand-in for the AppLovin mediation debugger's list adapter base (obfuscated d_2) and its click interface, not served here.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source, c_2 cell);
    }
}
