/*
 * Shows devices seen on the network and runs repeated scans to refresh them. onCreateView binds
 * the layout by hand and creates a fragment-scoped DeviceHistoryViewModel. It also wires a
 * DeviceScanner whose callbacks post scanning state, status text and device lists into the view
 * model's LiveData. Observers tied to the view lifecycle carry those values to the progress bar,
 * the status text and the fragment itself, while a HistoryTask runs on a separate thread with a
 * reference to this fragment. onDestroyView stops the scanner and drops the binding.
 */
package tej.wifithiefdetector.ui.devicehistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapters.DeviceHistoryAdapter;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ChangeObserver;
import callbacks.ItemCallback;
import callbacks.UpdateCallback;

import common.ClearClickListener;

import databinding.DeviceHistoryBinding;

import history.HistoryDevice;
import history.HistoryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.ScanListener;

import model.Device;

import prefs.AppPreferences;

import scanner.DeviceScanner;

import androidx.viewbinding.ViewBindings;

import viewmodel.DeviceHistoryViewModel;
import viewmodel.HistoryTask;

public class DeviceHistoryFragment extends Fragment {


    private static final int DEFAULT_VALUE = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Backing list given to the adapter at creation.
     */
    public final List<HistoryDevice> devices = new ArrayList<>();
    public final HashMap<String, Device> devicesByAddress = new HashMap<>();
    public final List<HistoryEntry> historyItems = new ArrayList<>();

    public DeviceHistoryBinding binding;
    public DeviceHistoryAdapter deviceAdapter;
    public DeviceScanner deviceScanner;
    public DeviceHistoryViewModel viewModel;

    /**
     * Counts scan starts since the fragment was created; onScanFinished uses it to tell the first
     * scan from later ones.
     */
    public int scanCount = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(tej.wifithiefdetector.R.layout.fragment_device_history, container, false);

        int id;

        // Required children are checked in a fixed order. The first one missing ends the chain and
        // has its id kept in id, and the method then throws naming that resource, so the order of
        // checks decides which id is reported.
        int clearAllId = tej.wifithiefdetector.R.id.clear_all_devices;
        Button button = ViewBindings.findChildViewById(view, clearAllId);

        if (button != null) {

            int listId = tej.wifithiefdetector.R.id.device_history_list;
            RecyclerView listView = ViewBindings.findChildViewById(view, listId);

            if (listView != null) {

                int progressBarId = tej.wifithiefdetector.R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, progressBarId);

                if (progressBar != null) {

                    int progressCardId = tej.wifithiefdetector.R.id.progress_card;
                    CardView cardView = ViewBindings.findChildViewById(view, progressCardId);

                    if (cardView != null) {

                        int scanStatusId = tej.wifithiefdetector.R.id.scan_status;
                        TextView textView = ViewBindings.findChildViewById(view, scanStatusId);

                        if (textView != null) {

                            // The root is cast without a check, so the layout's root must be a
                            // ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) view;

                            this.binding = new DeviceHistoryBinding(rootView, button, listView, progressBar, cardView, textView);

                            ConstraintLayout root = this.binding.root;
                            // Scoped to this fragment, so the view model and its LiveData live as
                            // long as the fragment rather than only the current view.
                            this.viewModel = new ViewModelProvider(this).get(DeviceHistoryViewModel.class);

                            RecyclerView historyList = this.binding.historyList;


                            deviceAdapter = new DeviceHistoryAdapter(getContext(), devices, ItemCallback.INSTANCE);

                            historyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            historyList.setAdapter(this.deviceAdapter);

                            ProgressBar progressBar2 = this.binding.progressBar;
                            TextView textView2 = this.binding.scanStatus;

                            // The context is read once, for the scanner; the callbacks call
                            // getContext() again each time they run.
                            Context context = getContext();

                            // Each callback returns early without a context, so results that arrive
                            // after that point are dropped.
                            ScanListener scanListener = new ScanListener() {

                                @Override
                                public final void onScanFinished(DeviceScanner deviceScanner, List<Device> list) {

                                    if (getContext() == null)
                                        return;


                                    // The first scan always triggers another, as does any scan
                                    // with fewer than 2 devices; only a later scan with 2 or more
                                    // ends the cycle. For example, scan 1 finds 5 and rescans;
                                    // scan 2 finds 5 and reports "5 devices found"; had scan 2
                                    // found 1, it would rescan again.
                                    if (scanCount == 1 || list.size() < 2) {
                                        // postValue can be called from any thread, and LiveData
                                        // hands the value to observers on the main thread.
                                        viewModel.devices.postValue(list);
                                        // The interval preference is in seconds, so 10 becomes
                                        // 10000.
                                        deviceScanner.delay = AppPreferences.getScanInterval(getContext()) * 1000;
                                        deviceScanner.start();
                                        return;
                                    }

                                    viewModel.scanning.postValue(false);
                                    viewModel.statusText.postValue(list.size() + " devices found");
                                    viewModel.devices.postValue(list);

                                    viewModel.devices.postValue(list);

                                }


                                @Override
                                public final void onScanStarted(DeviceScanner deviceScanner) {

                                    if (getContext() == null)
                                        return;


                                    // Incremented when a scan starts, before that scan finishes,
                                    // so the first scan's finish callback sees 1.
                                    scanCount++;
                                    viewModel.scanning.postValue(true);
                                    viewModel.statusText.postValue(getString(tej.wifithiefdetector.R.string.scanning));
                                }


                                @Override
                                public final void onScanFailed(DeviceScanner deviceScanner, int errorCode) {

                                    if (getContext() == null)
                                        return;

                                    viewModel.scanning.postValue(false);
                                    viewModel.statusText.postValue(getString(tej.wifithiefdetector.R.string.scan_failed));
                                }
                            };
                            this.deviceScanner = new DeviceScanner(context, scanListener);
                            HistoryTask historyTask = new HistoryTask(this, DEFAULT_VALUE);
                            // HistoryTask runs on a plain thread, not a lifecycle-aware one.
                            new Thread(historyTask).start();
                            // All three observers are bound to the view's lifecycle, so they stop with
                            // it.
                            viewModel.scanning.observe(getViewLifecycleOwner(), new ChangeObserver(progressBar2));
                            viewModel.statusText.observe(getViewLifecycleOwner(), new UpdateCallback(textView2));
                            // The fragment observes the device list itself through ChangeObserver.
                            viewModel.devices.observe(getViewLifecycleOwner(), new ChangeObserver(this));

                            // The clear button's listener is given this fragment.
                            this.binding.clearAllButton.setOnClickListener(new ClearClickListener(this));


                            return root;
                        }
                        id = scanStatusId;
                    } else {
                        id = progressCardId;
                    }
                } else {
                    id = progressBarId;
                }
            } else {
                id = listId;
            }
        } else {
            id = clearAllId;
        }
        // Turns the missing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        DeviceScanner deviceScanner = this.deviceScanner;

        if (deviceScanner != null) {
            try {

                // If the scanner still reports running after stop(), finishScan(STATE_IDLE) ends
                // the scan and the flag is then cleared by hand. Any exception here is printed,
                // not rethrown.
                deviceScanner.stop();

                if (deviceScanner.running) {
                    deviceScanner.finishScan(DeviceScanner.STATE_IDLE);
                }
                deviceScanner.running = false;

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
        // Releases the references to the destroyed views.
        binding = null;

    }
}
