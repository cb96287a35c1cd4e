/*
 * Chooses its action by kind and casts the owner only inside the matching case.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tej.wifithiefdetector.DeviceDetailsActivity;

/** Dispatch class replacing a click lambda: kind 2 opens the gateway's admin page in a browser. */
public final class q_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public q_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                DeviceDetailsActivity activity = (DeviceDetailsActivity) owner;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + activity.gateway)));
                break;
            // Any other kind ignores the click.
            default:
                break;
        }
    }
}
