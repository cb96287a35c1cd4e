/*
 * Shows network details for a device: its IP address, the gateway and a list that
 * NetworkInfoLoader fills from a background thread through a NetworkInfoListener bound to this
 * activity. The address comes from the "ip_address" extra or, on Wi-Fi, from DHCP. The "external"
 * extra decides whether the loader is given that address. The activity closes at once when there
 * is no connection. Back press runs ActivityHelper.onExit before finishing.
 */
package tej.wifithiefdetector;

import adapters.DeviceDetailsAdapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import android.text.format.Formatter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.m.t_2;
import com.google.android.material.datepicker.q_2;

import handlers.NetworkInfoListener;

import helpers.ActivityHelper;

import java.util.ArrayList;

import netinfo.NetworkInfoLoader;

public class DeviceDetailsActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public DeviceDetailsAdapter adapter;
    public ConstraintLayout contentArea;
    public String gateway;
    public String ipAddress;
    public LinearLayout loadingArea;
    public boolean external = false;
    /**
     * The same list instance is passed to the adapter, so rows the listener adds here are what the
     * RecyclerView shows.
     */
    public final ArrayList devices = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            App.setupActionBar(this, getSupportActionBar());
        }
        // Returning here skips all setup, so no view or field below is initialised for a closing
        // activity.
        if (!App.isConnected(this)) {
            finish();
            return;
        }
        this.ipAddress = getIntent().getStringExtra("ip_address");
        this.external = getIntent().getBooleanExtra("external", false);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // With no "ip_address" extra, the device's own DHCP address is used only on Wi-Fi;
        // on any other connection "-" is shown.
        if (this.ipAddress == null) {
            if (App.getConnectionType(this) == ConnectivityManager.TYPE_WIFI) {
                this.ipAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            } else {
                this.ipAddress = "-";
            }
        }
        int gatewayValue = wifiManager.getDhcpInfo().gateway;
        // A gateway of 0 means DHCP reported none and is shown as "-". formatIpAddress reads the
        // int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
        this.gateway = gatewayValue != 0 ? Formatter.formatIpAddress(gatewayValue) : "-";
        this.loadingArea = findViewById(R.id.loading_area);
        this.contentArea = findViewById(R.id.content_area);
        // The content area starts hidden while the loading area is visible.
        this.contentArea.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.device_details);
        this.adapter = new DeviceDetailsAdapter(this, this.devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        findViewById(R.id.router_admin).setOnClickListener(new q_2(this, 2));
        NetworkInfoLoader loader = new NetworkInfoLoader(new NetworkInfoListener(this));
        // Only for an external device is the address handed to the loader; otherwise null is
        // passed.
        if (this.external) {
            new Thread(new t_2(loader, 3, this.ipAddress)).start();
        } else {
            new Thread(new t_2(loader, 3, null)).start();
        }
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ActivityHelper.onExit(DeviceDetailsActivity.this);
                DeviceDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The Up button only finishes, without the ActivityHelper.onExit call that back press
            // makes.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
