/*
 * Builds the premium upgrade screen: it inflates the layout, binds every required child view into
 * one binding object, then connects view-model live data to observers and the three plan buttons
 * to click listeners. Both plan containers start hidden, and an observer on the loading value
 * switches visibility between them and the progress container. On each resume it asks
 * BillingHelper to check purchases, passing an observer adapter tied to this fragment.
 * updatePurchaseState turns three boolean preference flags into button states and labels,
 * showCancelDialog asks before cancelling a subscription, and onPurchaseFailed shows a short
 * toast.
 */
package tej.wifithiefdetector.ui.upgradepremium;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import h9.RestoreClickListener;

import i9.ClickListener;
import i9.ConfirmCancelListener;
import i9.DismissClickListener;
import i9.ObserverAdapter;
import i9.UpgradePremiumViewModel;
import i9.ValueObserver;

import androidx.viewbinding.ViewBindings;

import o2.VisibilityObserver;

import u8.PurchaseListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import v8.PurchaseViewModel;

import android.widget.Toast;

import y8.BillingHelper;

import z8.UpgradePremiumBinding;

import java.util.HashMap;

/**
 * Shows the premium plans and lets the user buy the app or subscribe.
 */
public class UpgradePremiumFragment extends Fragment implements PurchaseListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Final, so the same map instance lasts for the fragment's life; entries are keyed by String
     * and hold SkuDetails.
     */
    public final HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Scoped to the host activity; stays null if onCreateView runs while no activity is attached.
     */
    public PurchaseViewModel sharedViewModel;
    public UpgradePremiumViewModel viewModel;
    /**
     * Assigned only after every required view is found, so it is null until onCreateView returns
     * normally, and updatePurchaseState would throw NullPointerException before that.
     */
    public UpgradePremiumBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; the root
        // is later cast to ScrollView, so the layout's root must be one or the cast throws
        // ClassCastException.
        View v = inflater.inflate(tej.wifithiefdetector.R.layout.fragment_upgrade_premium, container, false);

        // Binds every required child view; the id of the first missing one is reported below
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, landing on the
        // throw below; because id is assigned just before each lookup, it still holds the id that
        // failed.
        missingId:
        {
            // The lookup order matters only for which id is reported when several views are
            // missing: the first one checked wins.
            id = tej.wifithiefdetector.R.id.container_first;
            LinearLayout containerFirst = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (containerFirst == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.container_second;
            LinearLayout containerSecond = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (containerSecond == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.life_time_price;
            TextView lifeTimePrice = (TextView) ViewBindings.findChildViewById(v, id);
            if (lifeTimePrice == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.lifetime_purchase_benefits;
            TextView lifetimePurchaseBenefits = (TextView) ViewBindings.findChildViewById(v, id);
            if (lifetimePurchaseBenefits == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (linearLayout4 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.monthly_subscription_benefits;
            TextView monthlySubscriptionBenefits = (TextView) ViewBindings.findChildViewById(v, id);
            if (monthlySubscriptionBenefits == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.monthly_subscription_price;
            TextView monthlySubscriptionPrice = (TextView) ViewBindings.findChildViewById(v, id);
            if (monthlySubscriptionPrice == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.progressBar2;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(v, id);
            if (progressBar2 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.progress_container;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.purchase_lifetime;
            Button purchaseLifetime = (Button) ViewBindings.findChildViewById(v, id);
            if (purchaseLifetime == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.subscribe_monthly;
            Button subscribeMonthly = (Button) ViewBindings.findChildViewById(v, id);
            if (subscribeMonthly == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.subscribe_yearly;
            Button subscribeYearly = (Button) ViewBindings.findChildViewById(v, id);
            if (subscribeYearly == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView12;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView12 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView2 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView21;
            TextView textView21 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView21 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView23;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView23 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView5 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView7 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.textView9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView9 == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.yearly_subscription_benefits;
            TextView yearlySubscriptionBenefits = (TextView) ViewBindings.findChildViewById(v, id);
            if (yearlySubscriptionBenefits == null) {
                break missingId;
            }
            id = tej.wifithiefdetector.R.id.yearly_subscription_price;
            TextView yearlySubscriptionPrice = (TextView) ViewBindings.findChildViewById(v, id);
            if (yearlySubscriptionPrice == null) {
                break missingId;
            }

            // Arguments are positional, so their order must match the binding constructor's
            // parameters exactly; a swapped pair of the same type would compile but bind the wrong
            // view.
            binding = new UpgradePremiumBinding((ScrollView) v, containerFirst, containerSecond, imageView2,
                    lifeTimePrice, lifetimePurchaseBenefits, linearLayout2, linearLayout3, linearLayout4,
                    monthlySubscriptionBenefits, monthlySubscriptionPrice, progressBar2, progressContainer,
                    purchaseLifetime, subscribeMonthly, subscribeYearly, textView12, textView2, textView21,
                    textView23, textView5, textView7, textView9, yearlySubscriptionBenefits,
                    yearlySubscriptionPrice);
            // Owned by this fragment, so the same instance is returned across configuration
            // changes rather than recreated with the view.
            viewModel = new ViewModelProvider(this).get(UpgradePremiumViewModel.class);
            if (getActivity() != null) {
                // Owned by the activity, so other fragments asking the same activity for
                // PurchaseViewModel get this same instance.
                sharedViewModel = new ViewModelProvider(getActivity()).get(PurchaseViewModel.class);
            }
            View view = binding.rootView;
            LinearLayout nonRepeatableProLayout = binding.containerFirst;
            LinearLayout repeatableProLayout = binding.containerSecond;
            // Both plan containers stay hidden until the loading observer reveals them, so no plan
            // shows before its data is ready.
            nonRepeatableProLayout.setVisibility(View.GONE);
            repeatableProLayout.setVisibility(View.GONE);
            LinearLayout progressLayout = binding.progressContainer;
            // The view lifecycle owner removes these observers when the view is destroyed, so a
            // recreated view does not pile up duplicate observers on the same live data.
            viewModel.loading.observe(getViewLifecycleOwner(), new VisibilityObserver(nonRepeatableProLayout, repeatableProLayout, progressLayout));

            // Price and SKU-details observers are paired by integer tag per plan: lifetime uses 1,
            // monthly 2 and yearly 3; tag 0 is used for purchaseCompleted below and for the
            // purchase check in onResume.
            viewModel.lifetimePrice.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
            viewModel.lifetimeSkuDetails.observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
            viewModel.monthlyPrice.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 2));
            viewModel.monthlySkuDetails.observe(getViewLifecycleOwner(), new ValueObserver(this, 2));
            viewModel.yearlyPrice.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 3));
            viewModel.yearlySkuDetails.observe(getViewLifecycleOwner(), new ValueObserver(this, 3));

            // The lifetime and yearly buttons share the ClickListener class with tags 0 and 1,
            // while the monthly button gets a RestoreClickListener.
            binding.purchaseLifetime.setOnClickListener(new ClickListener(this, 0));
            binding.subscribeMonthly.setOnClickListener(new RestoreClickListener(this));
            binding.subscribeYearly.setOnClickListener(new ClickListener(this, 1));
            viewModel.purchaseCompleted.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
            return view;
        }
        // Resolves the numeric id to its resource name, of the form package:id/entry, so the
        // message names the missing view rather than a bare integer.
        String resourceName = v.getResources().getResourceName(id);
        // Failing here stops the fragment from returning a partly bound view that would crash
        // later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen or a purchase flow rechecks
        // purchases.
        BillingHelper.checkPurchases(getContext(), new ObserverAdapter(this, 0));
    }

    @Override
    public void onPurchaseFailed() {
        // getContext is null once the fragment is detached, which a late billing callback can hit;
        // without the guard makeText would be called with no context. Duration 0 is
        // Toast.LENGTH_SHORT.
        if (getContext() != null) {
            Toast.makeText(getContext(), "Purchase failed", 0).show();
        }
    }

    /**
     * Does nothing when detached; the SkuDetails passes unchanged to the confirm listener, which
     * also gets this fragment.
     */
    public final void showCancelDialog(SkuDetails details) {
        if (getContext() == null) return;
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getContext(), tej.wifithiefdetector.R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setIcon(tej.wifithiefdetector.R.drawable.warning)
        .setTitle("Cancel Subscription?");
        // No uses a shared static dismiss callback; only Yes carries the fragment and details.
        builder.setNegativeButton("No", DismissClickListener.DISMISS_CALL_BACK)
        .setPositiveButton("Yes", new ConfirmCancelListener(this, details))
        .show();
    }

    /**
     * Checks three flags in fixed priority, app_purchased, then monthly_subscribed, then
     * yearly_subscribed, and applies only the first that is true. Example: with app_purchased and
     * monthly_subscribed both true, all three buttons are disabled and only the lifetime label
     * becomes purchased. Missing keys read as false, so a fresh install takes the last branch.
     */
    public final void updatePurchaseState() {
        if (getActivity() != null) {
            // The host activity must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(tej.wifithiefdetector.R.string.my_plan);
            }
        }
        // Each branch sets only the label of its own plan; the other buttons keep whatever text
        // they last had.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("app_purchased", false)) {
            binding.purchaseLifetime.setEnabled(false);
            binding.subscribeMonthly.setEnabled(false);
            binding.purchaseLifetime.setText(getString(tej.wifithiefdetector.R.string.purchased));
            binding.subscribeYearly.setEnabled(false);
        } else if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("monthly_subscribed", false)) {
            binding.purchaseLifetime.setEnabled(false);
            binding.subscribeMonthly.setEnabled(true);
            binding.subscribeMonthly.setText(getString(tej.wifithiefdetector.R.string.subscribed));
            binding.subscribeYearly.setEnabled(false);
        } else if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("yearly_subscribed", false)) {
            binding.purchaseLifetime.setEnabled(false);
            binding.subscribeMonthly.setEnabled(false);
            binding.subscribeYearly.setText(getString(tej.wifithiefdetector.R.string.subscribed));
            binding.subscribeYearly.setEnabled(true);
        } else {
            binding.purchaseLifetime.setEnabled(true);
            binding.purchaseLifetime.setText(getString(tej.wifithiefdetector.R.string.purchase));
            binding.subscribeMonthly.setEnabled(true);
            binding.subscribeMonthly.setText(getString(tej.wifithiefdetector.R.string.free_trial));
            binding.subscribeYearly.setEnabled(true);
            binding.subscribeYearly.setText(getString(tej.wifithiefdetector.R.string.free_trial));
        }
    }

}
