/*
 * Restarts the speed test on a click by calling startDownloadTest on the fragment it was built
 * with; it keeps no other state, so one instance can serve any number of clicks.
 */
package speedtestui;

import android.view.View;

import tej.wifithiefdetector.ui.speedtest.SpeedTestFragment;

/** SpeedTestFragment's restart button: runs the test again. */
public final class RestoreClickListener implements View.OnClickListener {
    private final SpeedTestFragment fragment;

    public RestoreClickListener(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startDownloadTest();
    }
}
