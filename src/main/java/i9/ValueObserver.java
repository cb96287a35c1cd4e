package i9;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

import y8.BillingHelper;

/**
 * Observer of the upgrade screen: kind 0 checks the purchases again once one completes; any other kind
 * keeps a plan's product details for its button.
 */
public final class ValueObserver implements Observer<Object> {
    public final Object c;
    public final int d;

    public ValueObserver(Object fragment, int kind) {
        this.c = fragment;
        this.d = kind;
    }

    @Override
    public final void onChanged(Object value) {
        UpgradePremiumFragment fragment = (UpgradePremiumFragment) c;
        switch (d) {
            case 0:
                BillingHelper.checkPurchases(fragment.getContext(), new ObserverAdapter(fragment, 0));
                return;
            default:
                SkuDetails details = (SkuDetails) value;
                fragment.skuDetailsMap.put(details.getSku(), details);
        }
    }
}
