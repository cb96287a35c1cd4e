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
import androidx.lifecycle.LifecycleOwner;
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

/**
 * Lists device history and runs a network scan for as long as its view exists.
 */
public class DeviceHistoryFragment extends Fragment {


    private static final int DEFAULT_VALUE = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final List<HistoryDevice> devices = new ArrayList<>();
    public final HashMap<String, Device> devicesByAddress = new HashMap<>();
    public final List<HistoryEntry> historyItems = new ArrayList<>();

    public DeviceHistoryBinding binding;
    public DeviceHistoryAdapter deviceAdapter;
    public DeviceScanner deviceScanner;
    public DeviceHistoryViewModel viewModel;

    public int scanCount = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Required children are looked up in a fixed order. The first one missing decides which ID
        // the exception reports.
        View view = inflater.inflate(tej.wifithiefdetector.R.layout.fragment_device_history, container, false);

        int id;

        int id2 = tej.wifithiefdetector.R.id.clear_all_devices;
        Button button = (Button) ViewBindings.findChildViewById(view, id2);

        if (button != null) {

            int id3 = tej.wifithiefdetector.R.id.device_history_list;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id3);

            if (listView != null) {

                int id4 = tej.wifithiefdetector.R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id4);

                if (progressBar != null) {

                    int id5 = tej.wifithiefdetector.R.id.progress_card;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, id5);

                    if (cardView != null) {

                        int id6 = tej.wifithiefdetector.R.id.scan_status;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id6);

                        if (textView != null) {

                            // The layout root must be a ConstraintLayout or this cast throws.
                            ConstraintLayout rootView = (ConstraintLayout) view;

                            DeviceHistoryBinding binding = new DeviceHistoryBinding(rootView, button, listView, progressBar, cardView, textView);
                            this.binding = binding;

                            ConstraintLayout root = (ConstraintLayout) binding.root;
                            this.viewModel = new ViewModelProvider(this).get(DeviceHistoryViewModel.class);

                            RecyclerView listView2 = (RecyclerView) this.binding.historyList;


                            deviceAdapter = new DeviceHistoryAdapter(getContext(), devices, ItemCallback.INSTANCE);

                            listView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                            listView2.setAdapter(this.deviceAdapter);

                            DeviceHistoryBinding currentBinding = this.binding;

                            ProgressBar progressBar2 = (ProgressBar) currentBinding.progressBar;
                            TextView textView2 = (TextView) currentBinding.scanStatus;

                            Context context2 = getContext();

                            // Each callback returns early without a context, so results that arrive
                            // after that point are dropped.
                            ScanListener scanListener = new ScanListener() {

                                @Override
                                public final void onScanFinished(DeviceScanner deviceScanner, List<Device> list) {

                                    if (getContext() == null)
                                        return;


                                    // scanCount is already incremented in onScanStarted, so the
                                    // first finished scan sees 1. On that scan, or when fewer than
                                    // 2 devices are found, the list is published but scanning
                                    // stays true and another scan is scheduled. The preference
                                    // value is multiplied by 1000; for example, 30 becomes 30000.
                                    if (scanCount == 1 || list.size() < 2) {
                                        viewModel.devices.postValue(list);
                                        deviceScanner.delay = AppPreferences.getScanInterval(getContext()) * 1000;
                                        deviceScanner.start();
                                        return;
                                    }

                                    // Only a later scan with at least 2 devices ends the scanning
                                    // state and sets a status such as "5 devices found".
                                    viewModel.scanning.postValue(false);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(list.size());
                                    sb.append(" devices found");
                                    String str = sb.toString();
                                    viewModel.statusText.postValue(str);
                                    viewModel.devices.postValue(list);

                                    viewModel.devices.postValue(list);

                                }


                                @Override
                                public final void onScanStarted(DeviceScanner deviceScanner) {

                                    if (getContext() == null)
                                        return;


                                    scanCount++;
                                    viewModel.scanning.postValue(true);
                                    DeviceHistoryViewModel model = viewModel;
                                    String str = getString(tej.wifithiefdetector.R.string.scanning);
                                    model.statusText.postValue(str);
                                }


                                @Override
                                public final void onScanFailed(DeviceScanner deviceScanner, int i) {

                                    if (getContext() == null)
                                        return;

                                    viewModel.scanning.postValue(false);
                                    DeviceHistoryViewModel model = viewModel;
                                    String str = getString(tej.wifithiefdetector.R.string.scan_failed);
                                    model.statusText.postValue(str);
                                }
                            };
                            this.deviceScanner = new DeviceScanner(context2, scanListener);
                            // History is loaded off the main thread with DEFAULT_VALUE 0.
                            HistoryTask historyTask = new HistoryTask(this, DEFAULT_VALUE);
                            new Thread(historyTask).start();
                            // All three observers are bound to the view's lifecycle, so they stop with
                            // it.
                            viewModel.scanning.observe((LifecycleOwner) getViewLifecycleOwner(), new ChangeObserver(progressBar2));
                            viewModel.statusText.observe((LifecycleOwner) getViewLifecycleOwner(), new UpdateCallback(textView2));
                            viewModel.devices.observe((LifecycleOwner) getViewLifecycleOwner(), new ChangeObserver(this));

                            ((Button) this.binding.clearAllButton).setOnClickListener(new ClearClickListener(this));


                            return root;
                        }
                        id = id6;
                    } else {
                        id = id5;
                    }
                } else {
                    id = id4;
                }
            } else {
                id = id3;
            }
        } else {
            id = id2;
        }
        // Here id holds the first required view that was not found, and its resource name goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        String str2 = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(str2);

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        DeviceScanner deviceScanner = this.deviceScanner;

        if (deviceScanner != null) {
            try {

                // Cancellation is flagged and the executor is stopped before a running scan is
                // finished, so no queued work starts afterwards. Exceptions are only logged, so
                // the binding is still released.
                deviceScanner.stopped = true;
                deviceScanner.executor.shutdownNow();

                if (deviceScanner.running) {
                    deviceScanner.finishScan(0);
                }
                deviceScanner.running = false;

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
        // The binding is dropped so the fragment holds no views after teardown.
        binding = null;

    }
}
