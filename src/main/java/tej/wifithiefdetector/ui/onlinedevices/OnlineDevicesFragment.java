/*
 * Shows the devices found on the current network and keeps the list current by driving a
 * DeviceScanner from this fragment's view. Scan callbacks post the scanning state, status text and
 * device list into OnlineDevicesViewModel, and its LiveData observers copy them into the progress
 * bar, the status text and the device list shared with DeviceAdapter. A scan starts when the view
 * is created, again from the refresh button, and again from onResume after a failure, and it keeps
 * rescanning until a result is accepted. onDestroyView stops the scanner and drops the binding,
 * and banner and interstitial ads are loaded alongside.
 */
package tej.wifithiefdetector.ui.onlinedevices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.DeviceAdapter;

import ads.AdPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.FragmentOnlineDevicesBinding;

import devicesui.BannerAdListener;
import devicesui.DevicesInterstitialCallback;
import devicesui.OnlineDevicesViewModel;

import java.util.ArrayList;
import java.util.List;

import listeners.OnlineDevicesListener;

import model.Device;

import scanner.DeviceScanner;

import listeners.ScanListener;

import prefs.AppPreferences;

import tej.wifithiefdetector.R;

import utils.AppUtils;

public class OnlineDevicesFragment extends Fragment implements OnlineDevicesListener {

    /**
     * Passed to DeviceScanner.finishScan when the view is destroyed while a scan is still running.
     */
    public static final int STATE_IDLE = 0;

    public FragmentOnlineDevicesBinding binding;

    /**
     * The same list object is handed to DeviceAdapter, so the RecyclerView is updated by clearing
     * or refilling this list and then notifying the adapter.
     */
    public final List<Device> devices;
    public DeviceAdapter adapter;
    public DeviceScanner scanner;
    /**
     * Incremented in onScanStarted and never reset in this class, so it counts every scan this
     * fragment instance has started; onScanFinished reads it to force a second scan after the
     * first.
     */
    public int scanCount = 0;

    public InterstitialAd interstitialAd;
    public final Handler mainHandler;

    public OnlineDevicesFragment() {
        devices = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public View onCreateView(LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the fragment, so the ViewModel and its LiveData outlive a recreated view,
        // while the observers below follow the view lifecycle.
        final OnlineDevicesViewModel viewModel =
                new ViewModelProvider(this).get(OnlineDevicesViewModel.class);

        binding = inflateBinding(inflater, container);
        final ProgressBar progress = binding.progressBar;

        // show list of devices via RecyclerView
        adapter = new DeviceAdapter(getActivity(), devices, this);
        final RecyclerView list = binding.onlineDevicesList;
        final TextView status = binding.scanStatus;

        final Context context = getActivity();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        // Indeterminate mode serves as the busy indicator: true spins the bar while scanning, and
        // false stops it.
        viewModel.scanning.observe(getViewLifecycleOwner(), progress::setIndeterminate);
        viewModel.status.observe(getViewLifecycleOwner(), status::setText);
        // Copies into the adapter's list instead of replacing it, because the adapter keeps a
        // reference to that exact list.
        viewModel.devices.observe(getViewLifecycleOwner(), deviceList -> {
            devices.clear();
            devices.addAll(deviceList);
            adapter.notifyDataSetChanged();
        });

        ScanListener scanListener = new ScanListener() {
            @Override
            public void onScanFailed(DeviceScanner scanner, int code) {
                // getString throws when the fragment is not attached, so a callback that arrives
                // after detach is dropped.
                if (getContext() == null)
                    return;

                // postValue rather than setValue lets these callbacks run on any thread; the
                // observers apply the values on the main thread.
                viewModel.scanning.postValue(false);
                final String message = getString(R.string.scan_failed);
                viewModel.status.postValue(message);
            }

            @Override
            public void onScanFinished(DeviceScanner scanner, List<Device> devices) {
                if (getContext() == null)
                    return;

                // A result is accepted only when this is not the first scan and at least two
                // devices were found. Example: the first scan finds 5 devices and scanCount is 1,
                // so it rescans; the second finds 5 with scanCount 2 and ends with "5 devices
                // found". A later scan that finds 1 device keeps rescanning.
                if (scanCount != 1 && devices.size() >= 2) {
                    viewModel.scanning.postValue(false);
                    final String message = devices.size() + " devices found";
                    viewModel.status.postValue(message);
                    viewModel.devices.postValue(devices);
                } else {
                    // too few devices found so far, scan again after the configured interval
                    viewModel.devices.postValue(devices);
                    // The list posted just above shows partial results while the rescan waits. The
                    // interval setting is multiplied by 1000, so a setting of 10 gives a delay of
                    // 10000 before the next start.
                    scanner.delay = AppPreferences.getScanInterval(getContext()) * 1000;
                    scanner.start();
                }
            }

            @Override
            public void onScanStarted(DeviceScanner scanner) {
                if (getContext() == null) {
                    return;
                }

                // Counted only while attached, because the guard above returns first.
                scanCount++;
                viewModel.scanning.postValue(true);
                final String message = getString(R.string.scanning);
                viewModel.status.postValue(message);
            }
        };
        // One scanner per view. Each start in this class sets delay first: 500 for immediate runs
        // and the configured interval for rescans.
        scanner = new DeviceScanner(getActivity(), scanListener);

        // initialize online status listener
        AppUtils.getInstance(getContext()).getNetworkState().observe(getViewLifecycleOwner(), connected -> {
            // Refresh can only be clicked while connected. On disconnect the status is overwritten
            // with the reconnect prompt, so onResume's retry check no longer matches a previous
            // failure.
            if (connected) {
                binding.refresh.setEnabled(true);
            } else {
                binding.refresh.setEnabled(false);
                binding.scanStatus.setText(R.string.reconnect_wifi);
            }
        });

        // refresh fab click listener
        binding.refresh.setOnClickListener(v -> {
            // Clears the shown list at once, so stale devices disappear before the new scan
            // reports.
            binding.scanStatus.setText(R.string.refreshing);
            devices.clear();
            adapter.notifyDataSetChanged();
            scanner.delay = 500;
            scanner.start();
        });

        // refresh automatically after small delay
        scanner.delay = 500;
        scanner.start();

        // ads
        if (!AdPreferences.isAdFree(getContext()) && getContext() != null && getActivity() != null) {
            // banner ad initialization
            final AdView adBanner = new AdView(getContext());
            adBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            binding.onlineDevicesAdContainer.addView(adBanner);

            // banner ad request
            final AdRequest request = new AdRequest.Builder().build();
            final AdSize size = getAdSize();
            adBanner.setAdSize(size);
            adBanner.loadAd(request);

            // banner ad listener
            adBanner.setAdListener(new BannerAdListener(this));

        }

        // interstitial ad initialization
        if (getActivity() != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            // Loaded whether or not the user is ad-free, and the callback is given this fragment.
            InterstitialAd.load(getActivity(), adUnitId,
                    adRequest, new DevicesInterstitialCallback(this));
        }

        return binding.root;
    }

    /**
     * Looks up each required view in order and builds the binding only if all are present. id
     * always holds the view looked up last, so the exception names the first missing one: if
     * progress_card is absent, the message names that ID and the later views are never searched.
     */
    private static FragmentOnlineDevicesBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_online_devices, container, false);
        int id = R.id.online_devices_ad_container;
        final LinearLayout adContainer = ViewBindings.findChildViewById(root, id);
        if (adContainer != null) {
            id = R.id.online_devices_list;
            final RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list != null) {
                id = R.id.progressBar;
                final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = R.id.progress_card;
                    final CardView progressCard = ViewBindings.findChildViewById(root, id);
                    if (progressCard != null) {
                        id = R.id.refresh;
                        final FloatingActionButton refresh = ViewBindings.findChildViewById(root, id);
                        if (refresh != null) {
                            id = R.id.scan_status;
                            final TextView scanStatus = ViewBindings.findChildViewById(root, id);
                            if (scanStatus != null) {
                                id = R.id.textView3;
                                final TextView textView3 = ViewBindings.findChildViewById(root, id);
                                if (textView3 != null) {
                                    return new FragmentOnlineDevicesBinding((ConstraintLayout) root, adContainer,
                                            list, progressBar, progressCard, refresh, scanStatus, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Adaptive banners take a width in dp, so the screen width in pixels is divided by the
     * density: 1080 px at density 2.625 gives 411.43, which is truncated to 411. It needs an
     * attached activity, because getActivity is dereferenced directly.
     */
    private AdSize getAdSize() {
        // calculate adaptive banner ad size
        final Display display = getActivity().getWindowManager()
                .getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float density = outMetrics.density;
        final int adWidthPx = outMetrics.widthPixels;

        final float adWidth = (adWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), (int) adWidth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // stop scanner
        if (scanner != null) {
            try {
                // stop is followed by finishScan only if the scanner still reports running, and
                // running is then forced to false. Any exception is printed, so teardown still
                // reaches the binding reset.
                scanner.stop();
                if (scanner.running)
                    scanner.finishScan(STATE_IDLE);
                scanner.running = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // release the binding together with the view
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // retry scanner if failed last time
        if (binding.scanStatus.getText().equals(getString(R.string.scan_failed))) {
            // The retry depends on the status text matching the scan_failed string exactly, so it
            // fires only when that failure message is still the text on screen.
            scanner.delay = 500;
            scanner.start();
        }
    }

}
