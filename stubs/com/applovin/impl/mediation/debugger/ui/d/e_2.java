package com.applovin.impl.mediation.debugger.ui.d;

/**
 * Stand-in for the ad SDK debugger's section header cell.
 */
public class e_2 extends c_2 {
    public e_2(String title) {
        super(b_2.SECTION);
        this.title = title;
    }
}
