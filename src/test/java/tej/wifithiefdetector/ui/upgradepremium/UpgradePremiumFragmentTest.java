/*
 * Checks the premium screen's three plan buttons against the billing Store class. Store answers on
 * the main looper: prices are made from each product id, purchases come from setPurchasesForTest,
 * and every purchase flow ends in an error. Each test idles the main looper after adding the
 * fragment, or after a pause and resume, so the queued answers reach it. It then reads each button
 * as its text plus "+" when enabled or "-" when disabled. Store keeps purchases in a static map,
 * so the @Before clears both kinds before each test.
 */
package tej.wifithiefdetector.ui.upgradepremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.Store;

import com.android.billingclient.api.BillingClient.SkuType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import y8.BillingHelper;

@RunWith(RobolectricTestRunner.class)
public class UpgradePremiumFragmentTest {
    ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    UpgradePremiumFragment fragment = new UpgradePremiumFragment();

    @Before
    public void unpaid() {
        // Passing no skus makes Store report no purchases of that type.
        Store.setPurchasesForTest(SkuType.INAPP);
        Store.setPurchasesForTest(SkuType.SUBS);
    }

    void open() {
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void resume() {
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String state(Button button) {
        // For example, an enabled button labelled Purchase gives "Purchase+".
        return button.getText() + (button.isEnabled() ? "+" : "-");
    }

    String states() {
        return state(fragment.binding.purchaseLifetime) + " " + state(fragment.binding.subscribeMonthly) + " "
                + state(fragment.binding.subscribeYearly);
    }

    @Test
    public void showsTheThreePlansWithTheStorePrices() {
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Before idling, Store's answers are still queued: progress is shown and the first
        // container is hidden.
        assertEquals(View.VISIBLE, fragment.binding.progressContainer.getVisibility());
        assertEquals(View.GONE, fragment.binding.containerFirst.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, fragment.binding.progressContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.containerSecond.getVisibility());
        TextView[] prices = {fragment.binding.lifeTimePrice, fragment.binding.monthlySubscriptionPrice,
                fragment.binding.yearlySubscriptionPrice};
        String[] skus = {BillingHelper.LIFETIME, BillingHelper.MONTHLY, BillingHelper.YEARLY};
        for (int i = 0; i < 3; i++) {
            // Store prices each product at whole dollars less 10,000 micros; a hash mod 20 of 4
            // gives 5,000,000 − 10,000 = 4,990,000 micros, shown as "$4.99".
            assertTrue(prices[i].getText().toString().matches("\\$\\d+\\.99"));
            assertEquals(fragment.skuDetailsMap.get(skus[i]).getPrice(), prices[i].getText().toString());
        }
        assertEquals("Purchase+ Free trial+ Free trial+", states());
        assertEquals("My plan", host.get().getSupportActionBar().getTitle());
    }

    @Test
    public void lifetimeWinsOverMonthlyWhichWinsOverYearly() {
        Store.setPurchasesForTest(SkuType.SUBS, BillingHelper.YEARLY);
        open();
        // A yearly subscription disables lifetime and monthly and shows yearly as Subscribed,
        // still enabled.
        assertEquals("Purchase- Free trial- Subscribed+", states());

        Store.setPurchasesForTest(SkuType.SUBS, BillingHelper.MONTHLY, BillingHelper.YEARLY);
        // After a resume the buttons reflect the new purchase list.
        resume();
        // Monthly outranks yearly: only the monthly button stays enabled.
        assertEquals("Purchase- Subscribed+ Subscribed-", states());
        // Clicking an active subscription opens a cancel dialog.
        fragment.binding.subscribeMonthly.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Cancel Subscription?", title.getText().toString());

        Store.setPurchasesForTest(SkuType.INAPP, BillingHelper.LIFETIME);
        resume();
        // A lifetime purchase disables all three buttons.
        assertEquals("Purchased- Subscribed- Subscribed-", states());
    }

    @Test
    public void anUnpaidPurchaseSaysPurchaseFailed() {
        open();
        // Store ends every billing flow with an error and no purchase, so idling shows the failure
        // toast.
        fragment.binding.subscribeYearly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        resume();
        // A failed purchase leaves all three plans available.
        assertEquals("Purchase+ Free trial+ Free trial+", states());
    }
}
