/*
 * Holds the fragment and the subscription details as Objects and casts them only when the button
 * is pressed.
 */
package i9;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.SkuDetails;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

/** "Yes" of the cancel dialog: opens the store's page of the subscription, where it is cancelled. */
public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final Object details;

    public ConfirmCancelListener(Object fragment, Object details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpgradePremiumFragment fragment = (UpgradePremiumFragment) this.fragment;
        // The SKU and the app's package name go into the query so the store opens on that one
        // subscription; requireContext throws if the fragment is no longer attached.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                + ((SkuDetails) details).getSku() + "&package=" + fragment.requireContext().getPackageName())));
    }
}
