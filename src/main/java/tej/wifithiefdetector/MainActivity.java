/*
 * Builds the home screen as a vertical list of five tool entries, each holding the Intent of the
 * activity it opens. A NetworkScanner starts at once and reports to a MenuScanListener holding the
 * scan entry. The saved "notification" preference drives setMonitorEnabled, which starts or stops
 * SpeedMonitorService. The options menu holds a switch for that preference, an upgrade item shown
 * only to non-premium users and a settings screen. onResume refreshes the menu for premium users,
 * and onStop cancels any SpeedMonitorState timer.
 */
package tej.wifithiefdetector;

import actions.HomeMenuAction;

import adapters.HomeMenuAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.d0_2;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.h.l0_2;
import com.google.android.gms.activity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import handlers.MenuScanListener;
import handlers.ToggleClickListener;

import java.util.ArrayList;

import model.ListItem;
import model.MenuEntry;

import offers.PremiumOffer;

import premium.Premium;

import scanner.NetworkScanner;

import settings.SettingsConfig;

import app.usage.SpeedMonitorState;

import tej.wifithiefdetector.service.SpeedMonitorService;

public class MainActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public HomeMenuAdapter adapter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Null means there is nothing to stop. onStop cancels its timer and clears it.
     */
    public SpeedMonitorState monitor = null;
    public String subtitleText;
    /**
     * Null until onCreate registers it. setMonitorEnabled checks for null before asking for the
     * notification permission.
     */
    public ActivityResultLauncher<String> permissionLauncher = null;
    public String titleText;

    /**
     * Acts only when the request differs from the service's state: it starts with stop=false when
     * enabled and not running, and sends stop=true when disabled and running. The other two cases
     * do nothing. Stopping is also delivered as a start command whose "stop" extra is true.
     */
    public final void setMonitorEnabled(boolean enabled) {
        Intent intent = new Intent(getApplicationContext(), SpeedMonitorService.class);
        if (enabled && !App.isMonitorRunning(this)) {
            intent.putExtra("stop", false);
            // From API 26 the start goes through ContextCompat.startForegroundService rather than a
            // plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
            int permissionState = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
            ActivityResultLauncher<String> launcher = this.permissionLauncher;
            // The launcher is null until onCreate registers it. A check result other than PERMISSION_GRANTED asks for
            // the notification permission after the service has already been started.
            if (launcher != null && permissionState != PackageManager.PERMISSION_GRANTED) {
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        // Uses the same start path as above; the service is told to stop by the extra, not by
        // stopService.
        if (!enabled && App.isMonitorRunning(this)) {
            intent.putExtra("stop", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        activity.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
            App.setupActionBar(this, getSupportActionBar());
        }
        FirebaseAnalytics.getInstance(this);
        ArrayList menuItems = new ArrayList();
        MenuEntry scanEntry = new MenuEntry(ContextCompat.getDrawable(this, R.drawable.device_hub), getString(R.string.scan_devices), getString(R.string.scan_devices_description), new Intent(this, ScanDeviceActivity.class));
        NetworkScanner scanner = new NetworkScanner(this, new MenuScanListener(this, scanEntry));
        // Set before start() so the first scan already uses it.
        scanner.timeout = 1000;
        scanner.start();
        ListItem scanItem = new ListItem(scanEntry);
        MenuEntry dataUsageEntry = new MenuEntry(ContextCompat.getDrawable(this, R.drawable.data_usage), getString(R.string.data_usage), getString(R.string.data_usage_description), new Intent(this, DataUsageActivity.class));
        ListItem dataUsageItem = new ListItem(dataUsageEntry);
        MenuEntry tracerouteEntry = new MenuEntry(ContextCompat.getDrawable(this, R.drawable.traceroute), getString(R.string.traceroute), getString(R.string.traceroute_description), new Intent(this, TracerouteActivity.class));
        ListItem tracerouteItem = new ListItem(tracerouteEntry);
        MenuEntry speedTestEntry = new MenuEntry(ContextCompat.getDrawable(this, R.drawable.speed), getString(R.string.speed_test), getString(R.string.speed_test_description), new Intent(this, SpeedTestActivity.class));
        ListItem speedTestItem = new ListItem(speedTestEntry);
        MenuEntry aboutNetworkEntry = new MenuEntry(ContextCompat.getDrawable(this, R.drawable.info), getString(R.string.about_network), getString(R.string.about_network_description), new Intent(this, DeviceDetailsActivity.class));
        ListItem aboutNetworkItem = new ListItem(aboutNetworkEntry);
        // The add order sets the display order, so speed test is listed before traceroute even
        // though it is built after it.
        menuItems.add(scanItem);
        menuItems.add(dataUsageItem);
        menuItems.add(speedTestItem);
        menuItems.add(tracerouteItem);
        menuItems.add(aboutNetworkItem);
        this.adapter = new HomeMenuAdapter(this, menuItems, new HomeMenuAction(this));
        RecyclerView recyclerView = findViewById(R.id.home_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        String prefsName = PreferenceManager.getDefaultSharedPreferencesName(this);
        // Opens the default preferences file by name in private mode, the same store that holds
        // "ip_mac" for the scan screen.
        this.prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // The launcher is registered during onCreate, before the lifecycle reaches STARTED, and
        // before setMonitorEnabled so the permission request can fire on the first call.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new l0_2(this));
        // With no saved value the default false keeps the service off.
        setMonitorEnabled(this.prefs.getBoolean("notification", false));
        Premium.Companion.getInstance().analytics.sendEvent("main_screen", new Bundle[0]);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Hidden for premium users. onResume's invalidateOptionsMenu reruns this so the item
        // disappears after an upgrade.
        menu.findItem(R.id.upgrade).setVisible(!Premium.Companion.getInstance().isPremium());
        boolean notificationEnabled = this.prefs.getBoolean("notification", false);
        // The switch is the toggle item's action view. It is set from the saved preference, and
        // clicks go to a ToggleClickListener given this activity, 0 and the switch.
        SwitchCompat switchCompat = (SwitchCompat) menu.findItem(R.id.toggle).getActionView();
        if (switchCompat != null) {
            switchCompat.setOnClickListener(new ToggleClickListener(this, 0, switchCompat));
            switchCompat.setChecked(notificationEnabled);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.upgrade) {
            Premium.Companion.getInstance();
            PremiumOffer.Companion.show(this, "toolbar-premium", -1);
        } else if (menuItem.getItemId() == R.id.settings) {
            String supportEmail = getString(R.string.ph_support_email);
            String supportEmailVip = getString(R.string.ph_support_email_vip);
            // Only the two support addresses and one boolean are set; every other argument is
            // null. The config reaches PHSettingsActivity as intent extras through toBundle.
            SettingsConfig config = new SettingsConfig(supportEmail, supportEmailVip, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true,
                    null);
            Premium.Companion.getInstance();
            Intent intent = new Intent(this, PHSettingsActivity.class);
            intent.putExtras(config.toBundle());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Premium.Companion.getInstance().isPremium()) {
            // Rebuilds the options menu so the upgrade item is hidden once the user is premium.
            invalidateOptionsMenu();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        new Thread(new d0_2(this, 3)).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        SpeedMonitorState speedMonitorState = this.monitor;
        if (speedMonitorState != null) {
            // The timer is cancelled and the state marked not running, then the reference is
            // dropped so a later onStop does nothing.
            speedMonitorState.timer.cancel();
            speedMonitorState.running = false;
            this.monitor = null;
        }
    }
}
