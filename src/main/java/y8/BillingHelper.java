/*
 * Refreshes the stored purchase flags. checkPurchases queries in-app purchases, then subscriptions
 * inside that callback, and writes three booleans to the default shared preferences only when both
 * queries answer OK, which leaves the old flags in place otherwise. The observer is told in either
 * case, with null.
 */
package y8;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import billing.Store;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** The app's products in the store, and the purchase flags the upgrade screen reads. */
public final class BillingHelper {
    /**
     * Product IDs that owns looks for in each purchase's SKU list.
     */
    public static final String LIFETIME = "lifetime_purchase";
    public static final String MONTHLY = "monthly_subscription";
    public static final String YEARLY = "yearly_subscription";

    /** Asks the store for the purchases, stores one flag per plan, then tells the observer. */
    public static void checkPurchases(Context context, Observer<Object> done) {
        // Nested, so the subscription query starts only after the in-app one has answered, and
        // both results are in scope together.
        Store.queryPurchases(SkuType.INAPP, (inappResult, inapp) -> Store.queryPurchases(SkuType.SUBS, (subsResult, subs) -> {
            if (inappResult.getResponseCode() == BillingResponseCode.OK && subsResult.getResponseCode() == BillingResponseCode.OK) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("app_purchased", owns(inapp, LIFETIME))
                        .putBoolean("monthly_subscribed", owns(subs, MONTHLY))
                        .putBoolean("yearly_subscribed", owns(subs, YEARLY)).apply();
            }
            // Runs whether or not the flags were written, so the caller cannot tell a failed query
            // from a successful one here.
            done.onChanged(null);
        }));
    }

    private static boolean owns(List<Purchase> purchases, String sku) {
        for (Purchase purchase : purchases) {
            // A purchase counts only with the SKU and the PURCHASED state; for example, a monthly
            // subscription that is still pending leaves monthly_subscribed false.
            if (purchase.getSkus().contains(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        // Also the answer for an empty purchase list.
        return false;
    }
}
