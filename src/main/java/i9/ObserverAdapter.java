/*
 * Passes a LiveData value to the upgrade screen according to the kind fixed at construction: kind
 * 0 ignores the value and refreshes the purchase state, while the other kinds cast it to String
 * and show it as a plan's price.
 */
package i9;

import androidx.lifecycle.Observer;

import tej.wifithiefdetector.ui.upgradepremium.UpgradePremiumFragment;

/** Observer of the upgrade screen: kind 0 shows the purchase state, 1-3 the lifetime, monthly, yearly price. */
public final class ObserverAdapter implements Observer<Object> {
    public final Object c;
    public final int d;

    public ObserverAdapter(Object fragment, int kind) {
        this.c = fragment;
        this.d = kind;
    }

    @Override
    public final void onChanged(Object value) {
        UpgradePremiumFragment fragment = (UpgradePremiumFragment) c;
        switch (d) {
            case 0:
                fragment.updatePurchaseState();
                return;
            case 1:
                fragment.binding.lifeTimePrice.setText((String) value);
                return;
            case 2:
                fragment.binding.monthlySubscriptionPrice.setText((String) value);
                return;
            // Every kind other than 0, 1 and 2 lands here and sets the yearly price.
            default:
                fragment.binding.yearlySubscriptionPrice.setText((String) value);
        }
    }
}
