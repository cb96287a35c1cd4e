package tej.wifithiefdetector;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.ActionBar;
import androidx.room.Room;

import app.usage.SpeedMonitorState;

import com.google.android.play.core.appupdate.d_2;

/**
 * The application: the Room database and the network checks that the screens and services share.
 */
public class App extends Application {
    public static Db database;

    /**
     * The app's one database, built on first use.
     */
    public static synchronized Db a(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), Db.class, "data_usage").build();
        }
        return database;
    }

    /**
     * Whether SpeedMonitorService's monitor runs in this process.
     */
    public static boolean isMonitorRunning(Context context) {
        SpeedMonitorState state = d_2.monitor;
        return state != null && state.running;
    }

    public static void setupActionBar(Activity activity, ActionBar actionBar) {
        actionBar.setTitle(activity.getTitle());
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * The active network's type: 1 (ConnectivityManager.TYPE_WIFI) for Wi-Fi, 0 for mobile, -1
     * without a network.
     */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static int getNetworkType(Context context) {
        return getConnectionType(context);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
