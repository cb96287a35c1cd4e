/*
 * Queries the store for the one in-app product, then for the two subscriptions, and publishes each
 * product's details and price as LiveData for the upgrade screen to observe. A purchase started
 * through purchase() ends either in purchaseCompleted turning true or in the listener's failure
 * callback.
 */
package i9;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import billing.Store;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import u8.PurchaseListener;
import y8.BillingHelper;

/** The plans of the upgrade screen: loading until the store's product details arrive, then each price. */
public final class UpgradePremiumViewModel extends ViewModel {
    /**
     * Starts true so the screen shows its progress view at once; it turns false only in the
     * subscription query's callback.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public final MutableLiveData<String> lifetimePrice = new MutableLiveData<>();
    public final MutableLiveData<String> monthlyPrice = new MutableLiveData<>();
    public final MutableLiveData<String> yearlyPrice = new MutableLiveData<>();
    public final MutableLiveData<SkuDetails> lifetimeSkuDetails = new MutableLiveData<>();
    public final MutableLiveData<SkuDetails> monthlySkuDetails = new MutableLiveData<>();
    public final MutableLiveData<SkuDetails> yearlySkuDetails = new MutableLiveData<>();
    public final MutableLiveData<Boolean> purchaseCompleted = new MutableLiveData<>();

    public UpgradePremiumViewModel() {
        // The subscription query runs only after the in-app one answers, so both lists are at hand
        // together; neither result code is checked, and an empty list simply sets nothing.
        Store.querySkuDetails(SkuType.INAPP, Arrays.asList(BillingHelper.LIFETIME), (inappResult, inapp) ->
                Store.querySkuDetails(SkuType.SUBS, Arrays.asList(BillingHelper.MONTHLY, BillingHelper.YEARLY), (subsResult, subs) -> {
                    List<SkuDetails> all = new ArrayList<>(inapp);
                    all.addAll(subs);
                    for (SkuDetails details : all) {
                        // Details are matched by SKU, so their order does not matter; a SKU the
                        // store does not return leaves its price and details unset.
                        if (details.getSku().equals(BillingHelper.LIFETIME)) {
                            lifetimeSkuDetails.setValue(details);
                            lifetimePrice.setValue(details.getPrice());
                        } else if (details.getSku().equals(BillingHelper.MONTHLY)) {
                            monthlySkuDetails.setValue(details);
                            monthlyPrice.setValue(details.getPrice());
                        } else if (details.getSku().equals(BillingHelper.YEARLY)) {
                            yearlySkuDetails.setValue(details);
                            yearlyPrice.setValue(details.getPrice());
                        }
                    }
                    // Loading ends even when nothing matched, so the plans show with whichever
                    // prices arrived.
                    loading.setValue(false);
                }));
    }

    /** Starts the store's purchase flow; a purchase marks the purchase completed, anything else fails. */
    public void purchase(Activity activity, SkuDetails details, PurchaseListener listener) {
        Store.launchBillingFlow(activity, details, (result, purchases) -> {
            // A cancelled or failed flow, or an OK answer without purchases, goes to
            // onPurchaseFailed.
            if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                purchaseCompleted.setValue(true);
            } else {
                listener.onPurchaseFailed();
            }
        });
    }
}
