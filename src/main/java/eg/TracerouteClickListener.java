/*
 * Checks the host field on each tap and hands only a non-blank host, with the field itself, to the
 * TracerouteRunner.
 */
package eg;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import pg.TracerouteRunner;
import tej.wifithiefdetector.R;
import tej.wifithiefdetector.TracerouteActivity;

/**
 * The trace button: refuses an empty address on the field, else starts the runner on it.
 */
public class TracerouteClickListener implements View.OnClickListener {
    private final TracerouteActivity activity;
    private final TextInputEditText input;
    private final TracerouteRunner runner;

    public TracerouteClickListener(TracerouteActivity activity, TextInputEditText input, TracerouteRunner runner) {
        this.activity = activity;
        this.input = input;
        this.runner = runner;
    }

    @Override
    public void onClick(View view) {
        // Trimming strips surrounding whitespace, so an entry of only spaces counts as empty and
        // gets the error.
        String host = String.valueOf(input.getText()).trim();
        if (host.isEmpty()) {
            input.setError(activity.getString(R.string.traceroute_empty));
            return;
        }
        // Clears the error left by an earlier empty attempt before the trace starts.
        input.setError(null);
        runner.start(host, input);
    }
}
