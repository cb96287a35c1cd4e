/*
 * Holds the activity as an Object and casts it on each click, passing the upgrade-screen tag and
 * -1 to PremiumOffer.
 */
package com.google.android.material.search;

import android.app.Activity;
import android.view.View;

import offers.PremiumOffer;

/**
 * The upgrade screen's upgrade button: opens the premium offer.
 */
public final class a_2 implements View.OnClickListener {
    public final Object activity;

    public a_2(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumOffer.Companion.show((Activity) this.activity, "upgrade-screen", -1);
    }
}
