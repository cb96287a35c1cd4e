package handlers;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import tej.wifithiefdetector.MainActivity;

/**
 * The home screen's notification switch: stores the "notification" preference and starts or stops
 * the speed monitor to match.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public final SwitchCompat toggle;

    public ToggleClickListener(MainActivity activity, int kind, SwitchCompat toggle) {
        this.activity = activity;
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        boolean enabled = toggle.isChecked();
        activity.prefsEditor.putBoolean("notification", enabled).apply();
        activity.setMonitorEnabled(enabled);
    }
}
