package callback;

import tej.wifithiefdetector.DeviceDetailsActivity;

/** Carries the About network screen that a network-information answer is shown on. */
public class DeviceDetailsCallback {
    public final DeviceDetailsActivity activity;

    public DeviceDetailsCallback(DeviceDetailsActivity activity) {
        this.activity = activity;
    }
}
