package h9;

import android.view.View;

import i9.ClickListener;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

import y8.BillingHelper;

/** The monthly plan's button: subscribes, or offers to cancel the subscription it holds. */
public final class RestoreClickListener implements View.OnClickListener {
    public final UpgradePremiumFragment c;

    public RestoreClickListener(UpgradePremiumFragment fragment) {
        this.c = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickListener.subscribeOrCancel(c, "monthly_subscribed", BillingHelper.MONTHLY);
    }
}
