/*
 * The cleared state is saved before the refresh task runs.
 */
package common;

import android.view.View;

import history.HistoryEntry;

import tej.wifithiefdetector.ui.devicehistory.DeviceHistoryFragment;

import viewmodel.HistoryTask;

/** "Clear all": empties the device history. */
public final class ClearClickListener implements View.OnClickListener {
    public final DeviceHistoryFragment fragment;

    public ClearClickListener(DeviceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Empties the list in place, so every holder of the same list object sees it emptied.
        fragment.historyItems.clear();
        // An empty list is written as {}, which load reads back as no entries.
        HistoryEntry.save(view.getContext(), fragment.historyItems);
        new HistoryTask(fragment, 1).run();
    }
}
