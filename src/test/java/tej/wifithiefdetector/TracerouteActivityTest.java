package tej.wifithiefdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pg.TracerouteHop;
import pg.TracerouteRunner;

@RunWith(RobolectricTestRunner.class)
public class TracerouteActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly built
     * activity and field.
     */
    TracerouteActivity activity = Robolectric.buildActivity(TracerouteActivity.class).setup().get();
    EditText field = activity.findViewById(R.id.traceroute_address);

    @Test
    public void traceToLoopbackListsItsHopAndATapOpensAboutNetwork() throws Exception {
        field.setText("127.0.0.1");
        activity.traceButton.performClick();
        assertFalse(activity.traceButton.isEnabled());
        // Waits up to about 10 s, advancing the looper clock and sleeping 100 ms per pass, until
        // the button is enabled again.
        for (int i = 0; i < 100 && !activity.traceButton.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(activity.traceButton.isEnabled());
        // Loopback answers at the first hop, so there is exactly one hop and it is marked reached.
        assertEquals(1, activity.hops.size());
        assertEquals("127.0.0.1", activity.hops.get(0).address);
        assertTrue(activity.hops.get(0).reached);

        RecyclerView list = activity.findViewById(R.id.traceroute_list);
        list.measure(0, 0);
        // The layout pass creates the hop row so that it can be clicked.
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("tej.wifithiefdetector.DeviceDetailsActivity", next.getComponent().getClassName());
        assertEquals("127.0.0.1", next.getStringExtra("ip_address"));
        // The external extra is true, which DeviceDetailsActivityTest shows limits that screen to
        // the service's answer.
        assertTrue(next.getBooleanExtra("external", false));
    }

    @Test
    public void anEmptyFieldIsRefusedAndStartsNothing() {
        // Two spaces are refused like an empty field, so the text is trimmed before the check;
        // nothing starts and no hops appear.
        field.setText("  ");
        activity.traceButton.performClick();
        assertEquals(activity.getString(R.string.traceroute_empty), String.valueOf(field.getError()));
        assertTrue(activity.traceButton.isEnabled());
        assertTrue(activity.hops.isEmpty());
    }

    @Test
    public void parserReadsRepliesRoutersAndSilentHops() {
        // Output with 0 received and no reply line keeps hop number 3 but has no address, a time
        // of "*" and reached set to false.
        TracerouteHop silent = TracerouteRunner.parse(3, "PING 127.0.0.2 (127.0.0.2) 56(84) bytes of data.\n\n"
                + "--- 127.0.0.2 ping statistics ---\n1 packets transmitted, 0 received, 100% packet loss, time 0ms\n", 1000);
        assertEquals(3, silent.number);
        assertNull(silent.address);
        assertEquals("*", silent.time);
        assertFalse(silent.reached);
        TracerouteHop router = TracerouteRunner.parse(1, "From 127.0.0.3 icmp_seq=1 Time to live exceeded\n", 4);
        assertEquals("127.0.0.3", router.address);
        assertEquals("4 ms", router.time);
        assertFalse(router.reached);
    }
}
