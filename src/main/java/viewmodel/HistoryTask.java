package viewmodel;

import android.content.Context;

import history.HistoryDevice;
import history.HistoryEntry;

import java.util.List;

import tej.wifithiefdetector.ui.devicehistory.DeviceHistoryFragment;

/**
 * DeviceHistoryFragment's work, by kind. Kind 0 (on its own thread) loads the devices seen before,
 * then on the main thread shows them and starts the scan. Kind 1 rebuilds the rows from the
 * history, marking the devices the latest scan found as online.
 */
public final class HistoryTask implements Runnable {
    public final DeviceHistoryFragment fragment;
    public final int kind;

    public HistoryTask(DeviceHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            List<HistoryEntry> entries = HistoryEntry.load(context);
            fragment.mainHandler.post(() -> {
                fragment.historyItems.addAll(entries);
                new HistoryTask(fragment, 1).run();
                fragment.deviceScanner.delay = 500;
                fragment.deviceScanner.start();
            });
        } else {
            fragment.devices.clear();
            for (HistoryEntry entry : fragment.historyItems) {
                fragment.devices.add(new HistoryDevice(entry.ip, entry.lastSeen,
                        fragment.devicesByAddress.containsKey(entry.ip)));
            }
            fragment.deviceAdapter.refresh();
        }
    }
}
