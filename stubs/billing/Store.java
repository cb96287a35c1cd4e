package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the store's billing service (the Play Store side of in-app billing, not to be had
 * here). Like the billing library it answers later, on the main thread: product details for the
 * products asked for (it holds no price list: each price is made from the product id), the purchases
 * recorded by a test's own call (none otherwise), and every purchase flow ends unpaid.
 */
public final class Store {
    private static final Map<String, String[]> purchases = new HashMap<>();

    public static void querySkuDetails(String type, List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                long micros = (Math.floorMod(sku.hashCode(), 20) + 1) * 1_000_000L - 10_000L;
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type).put("title", sku)
                        .put("price", String.format(Locale.US, "$%.2f", micros / 1e6))
                        .put("price_amount_micros", micros).put("price_currency_code", "USD").toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public static void queryPurchases(String type, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        try {
            for (String sku : purchases.getOrDefault(type, new String[0])) {
                list.add(new Purchase(new JSONObject().put("productId", sku).put("purchaseState", 0)
                        .put("purchaseToken", "test-" + sku).toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    /** No payment can be made here, so the flow ends with an error and no purchase. */
    public static void launchBillingFlow(Activity activity, SkuDetails details, PurchasesUpdatedListener listener) {
        answer(() -> listener.onPurchasesUpdated(result(BillingResponseCode.ERROR, "no payment can be made"), null));
    }

    /** For tests only: the purchases of that type the store reports from now on (none if no sku). */
    public static void setPurchasesForTest(String type, String... skus) {
        purchases.put(type, skus);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
