package speedtestcore;

import android.content.Context;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import fr.bmartel.speedtest.SpeedTestSocket;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import speedtestui.ServersLoadedCallback;

import tej.wifithiefdetector.R;

/**
 * The speed test's socket, shared by every run, and the list of test servers, read from the address
 * of the setting speed_test_server_list (a JSON array of name, host, download and upload).
 */
public final class SpeedTestClient {
    public static final SpeedTestSocket socket = new SpeedTestSocket();

    /** Loads the list on the calling thread; the callback hears of it through the handler. */
    public static void loadServers(Handler handler, ServersLoadedCallback callback) {
        Context context = callback.fragment.getContext();
        if (context == null) {
            return;
        }
        String address = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("speed_test_server_list", context.getString(R.string.speed_test_server_list));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            JSONArray list;
            try (InputStream in = connection.getInputStream()) {
                list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                connection.disconnect();
            }
            List<TestServer> servers = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                servers.add(new TestServer(item.getString("name"), item.getString("host"),
                        item.getString("download"), item.getString("upload")));
            }
            handler.post(() -> callback.onServersLoaded(servers));
        } catch (Exception e) {
            handler.post(callback::onLoadFailed);
        }
    }
}
