/*
 * Scans the local Wi-Fi network and lists the devices found. onCreate loads a JSON map of IP
 * address to identifier from the "ip_mac" preference into MacAddressStore.ipMacMap, then builds a
 * NetworkScanner whose listener adds each device as it arrives and gives unseen addresses a random
 * MAC-style identifier. On completion it saves the map back and replaces the list with the
 * scanner's final result. startScan resets the list and progress UI, and the refresh menu item
 * calls it again. Without Wi-Fi the activity closes at once.
 */
package tej.wifithiefdetector;

import adapters.DeviceListAdapter;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.MacAddressStore;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import premium.Premium;

import scanner.DeviceListCallback;
import scanner.NetworkDevice;
import scanner.NetworkScanner;
import scanner.ScanListener;

public class ScanDeviceActivity extends AppCompatActivity implements DeviceListCallback {
    public static final int defaultCode = 0;
    public DeviceListAdapter adapter;
    public NetworkScanner scanner;
    public TextView statusText;
    public ProgressBar progressBar;
    /**
     * The same list the adapter displays. startScan clears it, devices are appended as found, and
     * completion replaces its contents.
     */
    public final ArrayList devices = new ArrayList();

    /**
     * The list is cleared and the adapter told before the scanner starts, so results from an
     * earlier scan never mix with new ones.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void startScan() {
        this.devices.clear();
        this.adapter.notifyDataSetChanged();
        this.scanner.start();
        this.progressBar.setVisibility(View.VISIBLE);
        this.statusText.setText(R.string.scanning);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_device);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            App.setupActionBar(this, getSupportActionBar());
        }
        // Scanning needs Wi-Fi. The toast still shows after finish() because it uses
        // the activity context, not its window.
        if (App.getConnectionType(this) != ConnectivityManager.TYPE_WIFI) {
            finish();
            Toast.makeText(this, "WiFi not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        // The default "{}" makes a first run parse to an empty map. Malformed stored JSON throws,
        // and that exception is rethrown as a RuntimeException at the end of onCreate.
        String ipMacJson = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getString("ip_mac", "{}");
        try {
            MacAddressStore.ipMacMap = new JSONObject(ipMacJson);
            this.progressBar = findViewById(R.id.scan_progressbar);
            // INVISIBLE keeps the bar's space in the layout until startScan shows it.
            this.progressBar.setVisibility(View.INVISIBLE);
            this.statusText = findViewById(R.id.scan_progress_text);
            RecyclerView recyclerView = findViewById(R.id.list_network_devices);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            this.adapter = new DeviceListAdapter(this, this.devices, this);
            recyclerView.setAdapter(this.adapter);
            this.scanner = new NetworkScanner(this, new ScanListener() {
                @Override
                @SuppressLint({"NotifyDataSetChanged"})
                public final void onScanCompleted(ArrayList<NetworkDevice> foundDevices) {
                    // The map is written back as a JSON string under "ip_mac", where the next
                    // onCreate reads it. apply() saves asynchronously.
                    if (MacAddressStore.ipMacMap != null) {
                        SharedPreferences.Editor editor = ScanDeviceActivity.this.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(ScanDeviceActivity.this), MODE_PRIVATE).edit();
                        editor.putString("ip_mac", MacAddressStore.ipMacMap.toString());
                        editor.apply();
                    }
                    // The final list replaces the devices added one by one in onDeviceFound, so
                    // the count shown always matches foundDevices.
                    ScanDeviceActivity.this.devices.clear();
                    ScanDeviceActivity.this.devices.addAll(foundDevices);
                    ScanDeviceActivity.this.adapter.notifyDataSetChanged();
                    ScanDeviceActivity.this.progressBar.setVisibility(View.GONE);
                    // For example, five entries in foundDevices give "5 devices found".
                    ScanDeviceActivity.this.statusText.setText(String.format(Locale.getDefault(), "%d devices found", foundDevices.size()));
                    Toast.makeText(ScanDeviceActivity.this.getApplicationContext(), "Scan completed", Toast.LENGTH_SHORT).show();
                    ActivityHelper.onTaskCompleted(ScanDeviceActivity.this);
                }

                @Override
                public final void onScanFailed() {
                    // Failure only shows a toast; the progress bar and "scanning" text stay as
                    // startScan set them.
                    Toast.makeText(ScanDeviceActivity.this.getApplicationContext(), "Scan failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public final void onDeviceFound(NetworkDevice device) {
                    ScanDeviceActivity.this.devices.add(device);
                    // The row was just appended, so its position is size - 1. For example, the
                    // third device is inserted at position 2.
                    ScanDeviceActivity.this.adapter.notifyItemInserted(ScanDeviceActivity.this.devices.size() - 1);
                    String ip = device.ip;
                    if (MacAddressStore.ipMacMap != null) {
                        // A JSONException from put is ignored; the device stays listed without a
                        // stored identifier.
                        try {
                            // Unknown addresses get a random MAC-style identifier
                            if (!MacAddressStore.ipMacMap.has(ip)) {
                                Random random = new Random();
                                StringBuilder sb = new StringBuilder();
                                // Each of six bytes is in 0–255 and is written as two uppercase
                                // hex digits (10 gives "0A"). A colon follows only the first five,
                                // so the result is 17 characters. Known addresses keep their
                                // stored value across scans.
                                for (int i = 0; i < 6; i++) {
                                    sb.append(String.format("%02X", random.nextInt(256)));
                                    if (i < 5) {
                                        sb.append(":");
                                    }
                                }
                                MacAddressStore.ipMacMap.put(ip, sb.toString());
                            }
                        } catch (JSONException unused) {
                        }
                    }
                }
            });
            // The first scan starts as soon as the screen is set up.
            startScan();
            Premium.Companion.getInstance().analytics.sendEvent("scan_online_devices", new Bundle[0]);
            getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    ActivityHelper.onExit(ScanDeviceActivity.this);
                    ScanDeviceActivity.this.finish();
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.network_device_scanner, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The Up button runs the same exit step as back press.
            ActivityHelper.onExit(this);
            finish();
        } else if (menuItem.getItemId() == R.id.refresh) {
            // Refresh reuses the same scanner, clearing the current list first through startScan.
            startScan();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
