package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tej.wifithiefdetector.DeviceDetailsActivity;

/** Dispatch class replacing a click lambda: kind 2 opens the gateway's admin page in a browser. */
public final class q_2 implements View.OnClickListener {
    public final int c;
    public final Object d;

    public q_2(Object owner, int kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (c) {
            case 2:
                DeviceDetailsActivity activity = (DeviceDetailsActivity) d;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + activity.gateway)));
                break;
            default:
                break;
        }
    }
}
