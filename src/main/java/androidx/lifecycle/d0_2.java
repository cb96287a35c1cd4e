package androidx.lifecycle;

import android.widget.TextView;

import app.usage.SpeedMonitorState;
import app.usage.SpeedTask;
import app.usage.SpeedValue;

import com.applovin.exoplayer2.a.l0_2;

import java.util.Timer;
import java.util.TimerTask;

import tej.wifithiefdetector.MainActivity;
import tej.wifithiefdetector.R;

/**
 * Runs the job chosen by kind on the object it holds; only kind 3 does anything, and any other
 * kind returns at once. For kind 3 the owner must be a MainActivity, or the cast throws.
 */
public final class d0_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // MainActivity's speed line: a SpeedTask every second on the main thread, which
                // l0_2 writes into the speed text; onStop cancels the timer.
                MainActivity activity = (MainActivity) this.owner;
                TextView speedText = activity.findViewById(R.id.speed_info);
                // One state object carries the l0_2 instance, the timer and the running flag, and
                // it is stored on activity.monitor before the first tick, so the activity can
                // reach the timer from the start.
                SpeedMonitorState state = new SpeedMonitorState(new l0_2(1, activity, new SpeedValue(), speedText));
                SpeedTask task = new SpeedTask(state);
                state.timer = new Timer();
                state.running = true;
                activity.monitor = state;
                // The timer thread only posts the task to the main thread; a zero delay and a 1000
                // ms period give a first tick at once, then one each second.
                state.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(task);
                    }
                }, 0L, 1000L);
                return;
            default:
                return;
        }
    }
}
