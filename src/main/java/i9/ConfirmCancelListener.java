package i9;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.SkuDetails;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

/** "Yes" of the cancel dialog: opens the store's page of the subscription, where it is cancelled. */
public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final Object c;
    public final Object d;

    public ConfirmCancelListener(Object fragment, Object details) {
        this.c = fragment;
        this.d = details;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpgradePremiumFragment fragment = (UpgradePremiumFragment) c;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                + ((SkuDetails) d).getSku() + "&package=" + fragment.requireContext().getPackageName())));
    }
}
