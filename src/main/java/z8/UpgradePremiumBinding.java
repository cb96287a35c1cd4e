/*
 * Holds direct references to the views of the upgrade screen's layout, so callers reach them
 * without looking them up. The constructor only stores each argument in the field of the same
 * name. Every field is final, so one binding stands for a single inflated view tree for its whole
 * life.
 */
package z8;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/** The views of layout fragment_upgrade_premium. */
public final class UpgradePremiumBinding {
    /**
     * Root of the inflated layout, a ScrollView.
     */
    public final ScrollView rootView;
    /**
     * Same-typed fields are grouped here in an order that differs from the constructor's, so match
     * fields to parameters by name, never by position.
     */
    public final LinearLayout containerFirst, containerSecond, linearLayout2, linearLayout3, linearLayout4, progressContainer;
    public final ImageView imageView2;
    public final TextView lifeTimePrice, lifetimePurchaseBenefits, monthlySubscriptionBenefits, monthlySubscriptionPrice;
    public final ProgressBar progressBar2;
    /**
     * Holds the three buttons only; no click handling is attached in this class.
     */
    public final Button purchaseLifetime, subscribeMonthly, subscribeYearly;
    public final TextView textView12, textView2, textView21, textView23, textView5, textView7, textView9;
    public final TextView yearlySubscriptionBenefits, yearlySubscriptionPrice;

    /**
     * After rootView, the parameters follow the alphabetical order of the view names compared as
     * text, so textView12 comes before textView2 and lifeTimePrice before
     * lifetimePurchaseBenefits. A call that swaps two arguments of the same type still compiles
     * but binds the wrong view.
     */
    public UpgradePremiumBinding(ScrollView rootView, LinearLayout containerFirst, LinearLayout containerSecond,
            ImageView imageView2, TextView lifeTimePrice, TextView lifetimePurchaseBenefits, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, TextView monthlySubscriptionBenefits,
            TextView monthlySubscriptionPrice, ProgressBar progressBar2, LinearLayout progressContainer,
            Button purchaseLifetime, Button subscribeMonthly, Button subscribeYearly, TextView textView12,
            TextView textView2, TextView textView21, TextView textView23, TextView textView5, TextView textView7,
            TextView textView9, TextView yearlySubscriptionBenefits, TextView yearlySubscriptionPrice) {
        // Plain assignments with no null checks, so a missing view is stored as null.
        this.rootView = rootView;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.imageView2 = imageView2;
        this.lifeTimePrice = lifeTimePrice;
        this.lifetimePurchaseBenefits = lifetimePurchaseBenefits;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.monthlySubscriptionBenefits = monthlySubscriptionBenefits;
        this.monthlySubscriptionPrice = monthlySubscriptionPrice;
        this.progressBar2 = progressBar2;
        this.progressContainer = progressContainer;
        this.purchaseLifetime = purchaseLifetime;
        this.subscribeMonthly = subscribeMonthly;
        this.subscribeYearly = subscribeYearly;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.yearlySubscriptionBenefits = yearlySubscriptionBenefits;
        this.yearlySubscriptionPrice = yearlySubscriptionPrice;
    }
}
