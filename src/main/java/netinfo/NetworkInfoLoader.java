/*
 * Requests JSON about an address, or about the caller when the address is null, from the server in
 * the netinfo_server preference, and hands it to the listener as an ordered map. The request runs
 * on the calling thread, so load() must be called off the main thread; any failure is only logged
 * and the listener hears nothing.
 */
package netinfo;

import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import handlers.NetworkInfoListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.json.JSONObject;

import request.DeviceDetailsRequest;

import tej.wifithiefdetector.R;

/**
 * Fetches the network-information service's JSON about an address (or about the caller when the
 * address is null) from the service set in the "netinfo_server" preference, off the main thread.
 */
public class NetworkInfoLoader {
    private final NetworkInfoListener listener;

    public NetworkInfoLoader(NetworkInfoListener listener) {
        this.listener = listener;
    }

    public void load(String address) {
        Context context = listener.activity;
        String server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("netinfo_server", context.getString(R.string.netinfo_server_default));
        try {
            // The address, when given, becomes one path segment: <server>/<address>/json, or
            // <server>/json for null.
            HttpURLConnection connection = (HttpURLConnection) new URL(server + (address == null ? "" : "/" + address) + "/json").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            JSONObject json;
            // The \A delimiter makes the whole body one token; an empty body gives "", which
            // JSONObject rejects, ending in the catch.
            try (InputStream in = connection.getInputStream(); Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                json = new JSONObject(text.hasNext() ? text.next() : "");
            }
            // LinkedHashMap keeps the keys in the order json.keys() yields them, and optString
            // turns each value into text.
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                info.put(key, json.optString(key));
            }
            listener.onLoaded(new DeviceDetailsRequest(address, listener), info);
        } catch (Exception e) {
            Log.w("NetworkInfoLoader", "no network information: " + e);
        }
    }
}
