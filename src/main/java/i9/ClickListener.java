package i9;

import android.preference.PreferenceManager;
import android.view.View;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

import y8.BillingHelper;

/** Plan buttons: kind 0 buys the lifetime plan, kind 1 subscribes yearly (or offers to cancel). */
public final class ClickListener implements View.OnClickListener {
    public final Object c;
    public final int d;

    public ClickListener(Object fragment, int kind) {
        this.c = fragment;
        this.d = kind;
    }

    @Override
    public final void onClick(View view) {
        UpgradePremiumFragment fragment = (UpgradePremiumFragment) c;
        switch (d) {
            case 0:
                fragment.viewModel.purchase(fragment.requireActivity(), fragment.skuDetailsMap.get(BillingHelper.LIFETIME), fragment);
                return;
            default:
                subscribeOrCancel(fragment, "yearly_subscribed", BillingHelper.YEARLY);
        }
    }

    /** A subscribed plan's button asks to cancel it; otherwise it starts the subscription. */
    public static void subscribeOrCancel(UpgradePremiumFragment fragment, String flag, String sku) {
        if (PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).getBoolean(flag, false)) {
            fragment.showCancelDialog(fragment.skuDetailsMap.get(sku));
        } else {
            fragment.viewModel.purchase(fragment.requireActivity(), fragment.skuDetailsMap.get(sku), fragment);
        }
    }
}
