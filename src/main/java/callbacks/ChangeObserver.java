/*
 * Serves as an observer of two kinds of data, chosen on each change by the target's runtime type.
 * A ProgressBar target takes a Boolean and switches indeterminate mode. Any other target is cast
 * to the history fragment and takes the latest scan's device list. That path rebuilds the
 * fragment's address map, stamps seen devices with one shared time, saves the history and then
 * runs HistoryTask kind 1.
 */
package callbacks;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import history.HistoryEntry;

import java.util.List;

import model.Device;

import tej.wifithiefdetector.ui.devicehistory.DeviceHistoryFragment;

import viewmodel.HistoryTask;

/**
 * Two roles, by what it was built with: a progress bar follows the scanning state; the device
 * history fragment merges each scan's devices into its history, saves it and shows it.
 */
public final class ChangeObserver implements Observer<Object> {
    public final Object target;

    public ChangeObserver(Object target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (target instanceof ProgressBar) {
            ((ProgressBar) target).setIndeterminate((Boolean) value);
            return;
        }
        DeviceHistoryFragment fragment = (DeviceHistoryFragment) target;
        // Saving needs a context, so a change arriving while the fragment is detached is dropped.
        if (fragment.getContext() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Cleared first so the map holds only the devices of this scan.
        fragment.devicesByAddress.clear();
        for (Device device : (List<Device>) value) {
            fragment.devicesByAddress.put(device.ip, device);
            HistoryEntry seen = null;
            // The search has no early exit, so if several entries share an address, the last one
            // found is the one updated.
            for (HistoryEntry entry : fragment.historyItems) {
                if (entry.ip.equals(device.ip)) {
                    seen = entry;
                }
            }
            if (seen == null) {
                fragment.historyItems.add(new HistoryEntry(device.ip, now));
            } else {
                seen.lastSeen = now;
            }
        }
        HistoryEntry.save(fragment.getContext(), fragment.historyItems);
        new HistoryTask(fragment, 1).run();
    }
}
