/*
 * Reports Wi-Fi only when App sees a connection and its type is ConnectivityManager.TYPE_WIFI.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

import tej.wifithiefdetector.App;

public final class NetworkState {
    public static boolean isWifiConnected(Context context) {
        return App.isConnected(context) && App.getConnectionType(context) == ConnectivityManager.TYPE_WIFI;
    }
}
