/*
 * Covers the launch path and the main menu. UpgradeActivity forwards to MainActivity, whose list
 * holds five entries that each start their own screen, and the upgrade offer shows only on the
 * third open. The toolbar switch stores the "notification" preference and starts
 * SpeedMonitorService with a "stop" extra, and a premium user sees no upgrade item. Premium is
 * reset after each test because the setting on the shared instance would otherwise carry into
 * later tests.
 */
package tej.wifithiefdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import premium.Premium;
import tej.wifithiefdetector.service.SpeedMonitorService;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void notPremium() {
        Premium.Companion.getInstance().setPremiumForTest(false);
    }

    @Test
    public void launchShowsTheFiveEntriesAndEachOpensItsScreen() {
        // On an open with no offer, UpgradeActivity starts MainActivity at once, and that started
        // intent is reused to build MainActivity just as a real launch would.
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        Intent next = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.home_menu);
        String[] titles = {"Scan devices", "Data usage", "Speed test", "Traceroute", "About network"};
        Class<?>[] screens = {ScanDeviceActivity.class, DataUsageActivity.class, SpeedTestActivity.class,
                TracerouteActivity.class, DeviceDetailsActivity.class};
        // The adapter field is read directly, and rows are created and bound by hand, so no layout
        // pass is needed.
        RecyclerView.Adapter adapter = main.adapter;
        assertEquals(5, adapter.getItemCount());
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.menu_title)).getText().toString());
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the screen started by its own click.
            row.itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theOfferShowsOnEveryThirdOpenOnly() {
        // offer is true only when open is 3: opens 1, 2 and 4 finish at once with no upgrade_btn,
        // while open 3 stays with the button. Open 4 shows that the offer is not repeated on every
        // open after the third.
        for (int open = 1; open <= 4; open++) {
            UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
            boolean offer = open == 3;
            assertEquals("open " + open, !offer, upgrade.isFinishing());
            assertEquals("open " + open, offer, upgrade.findViewById(R.id.upgrade_btn) != null);
        }
    }

    @Test
    public void theSwitchStartsAndStopsTheMonitorService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A standalone MenuBuilder is passed to onCreateOptionsMenu directly, so the switch's
        // action view can be reached without a toolbar.
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        SwitchCompat toggle = (SwitchCompat) menu.findItem(R.id.toggle).getActionView();
        ShadowApplication app = shadowOf(main.getApplication());

        // The first click turns the switch on. The stop extra is read with a default of true, so a
        // start intent that lacks the extra would fail the check.
        toggle.performClick();
        assertTrue(main.prefs.getBoolean("notification", false));
        Intent start = app.getNextStartedService();
        assertEquals(SpeedMonitorService.class.getName(), start.getComponent().getClassName());
        assertFalse(start.getBooleanExtra("stop", true));
        // The shadow only records started services, so the test builds and starts the service
        // itself before checking that the monitor is running.
        Robolectric.buildService(SpeedMonitorService.class, start).create().startCommand(0, 1);
        assertTrue(App.isMonitorRunning(main));

        toggle.performClick();
        assertFalse(main.prefs.getBoolean("notification", true));
        Intent stop = app.getNextStartedService();
        assertTrue(stop.getBooleanExtra("stop", false));
        // Start id 2 matches a second delivery to a running service; idling the main looper runs
        // anything the stop posted before the running check.
        Robolectric.buildService(SpeedMonitorService.class, stop).create().startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.isMonitorRunning(main));
    }

    @Test
    public void upgradeIsHiddenForAPremiumUser() {
        Premium.Companion.getInstance().setPremiumForTest(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        // The upgrade item still exists but is hidden, and settings stays in the menu.
        assertFalse(menu.findItem(R.id.upgrade).isVisible());
        assertNotNull(menu.findItem(R.id.settings));
    }
}
