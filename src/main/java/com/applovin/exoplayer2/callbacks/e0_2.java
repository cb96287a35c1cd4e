package com.applovin.exoplayer2.callbacks;

import android.app.Activity;
import android.content.Intent;

import fg.TracerouteAdapter;
import pg.TracerouteHop;

/**
 * Dispatch stub replacing a lambda: a tapped traceroute hop that answered opens About network for its address.
 */
public final class e0_2 implements TracerouteAdapter.OnHopClick {
    public final Object activity;

    public e0_2(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onHopClick(TracerouteHop hop) {
        if (hop.address == null) {
            return; // a hop that did not answer has no address to look up
        }
        Activity activity = (Activity) this.activity;
        activity.startActivity(new Intent().setClassName(activity, "tej.wifithiefdetector.DeviceDetailsActivity")
                .putExtra("ip_address", hop.address).putExtra("external", true));
    }
}
