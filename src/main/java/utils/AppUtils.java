/*
 * Process-wide helper for network state and analytics. getInstance keeps one AppUtils per
 * application context, and that instance owns a NetworkState LiveData that reads connectivity when
 * it gains observers and listens for connectivity broadcasts until it loses them. logEvent
 * forwards a named event with an "action" parameter to Premium's analytics.
 */
package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import premium.Premium;

import tej.wifithiefdetector.App;

public final class AppUtils {
    /**
     * Rebuilt by getInstance whenever the caller's application context is not the one the held
     * NetworkState was built with.
     */
    private static AppUtils instance;
    private final NetworkState networkState;

    private AppUtils(Context context) {
        // Stores the application context, not the caller's; getInstance compares against this
        // value, so storing any other context would make every call rebuild the instance.
        networkState = new NetworkState(context.getApplicationContext());
    }

    public static synchronized AppUtils getInstance(Context context) {
        // one per Application (a Robolectric test starts a new one)
        if (instance == null || instance.networkState.context != context.getApplicationContext()) {
            instance = new AppUtils(context);
        }
        return instance;
    }

    /** Whether a network is connected, updated on each connectivity change while observed. */
    public LiveData<Boolean> getNetworkState() {
        return networkState;
    }

    public static void logEvent(Context context, String name, String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        Premium.Companion.getInstance().analytics.sendEvent(name, params);
    }

    static final class NetworkState extends LiveData<Boolean> {
        final Context context;
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Re-reads the active network through App.isConnected rather than the intent's
                // extras, so the value always comes from the same check.
                setValue(App.isConnected(context));
            }
        };

        NetworkState(Context context) {
            this.context = context;
        }

        @Override
        protected void onActive() {
            // The current value is set before registering, so a new observer gets a reading even
            // if no broadcast arrives.
            setValue(App.isConnected(context));
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        @Override
        protected void onInactive() {
            // Pairs with the registration in onActive; LiveData calls the two alternately, so each
            // unregister matches one earlier register.
            context.unregisterReceiver(receiver);
        }
    }
}
