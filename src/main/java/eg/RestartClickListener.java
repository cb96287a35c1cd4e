package eg;

import android.view.View;

import tej.wifithiefdetector.SpeedTestActivity;

/** The speed test's restart button: runs the test again. */
public final class RestartClickListener implements View.OnClickListener {
    private final SpeedTestActivity activity;

    public RestartClickListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startSpeedTest();
    }
}
