/*
 * Acts only on completion; found devices and failures are ignored, so a failed scan leaves the
 * entry's description as it was.
 */
package handlers;

import java.util.ArrayList;
import java.util.Locale;

import model.MenuEntry;
import scanner.NetworkDevice;
import scanner.ScanListener;
import tej.wifithiefdetector.MainActivity;
import tej.wifithiefdetector.R;

/**
 * The home screen's background scan: when it completes, the scan entry's description reports how
 * many devices it found.
 */
public final class MenuScanListener implements ScanListener {
    public final MainActivity activity;
    public final MenuEntry entry;

    public MenuScanListener(MainActivity activity, MenuEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onDeviceFound(NetworkDevice device) {
    }

    @Override
    public void onScanCompleted(ArrayList<NetworkDevice> devices) {
        // The device count fills the string's placeholder, so a list of 7 devices puts 7 in the
        // text, formatted with the default locale.
        entry.description = String.format(Locale.getDefault(), activity.getString(R.string.devices_on_network), devices.size());
        // Redraws the whole list because the entry's position is not known here.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onScanFailed() {
    }
}
