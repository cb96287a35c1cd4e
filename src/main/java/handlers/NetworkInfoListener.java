/*
 * Takes the loader's result and moves its delivery onto the main thread.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import app.fragment.DelegatingRunnable;

import callback.DeviceDetailsCallback;

import java.util.HashMap;

import request.DeviceDetailsRequest;

import tej.wifithiefdetector.DeviceDetailsActivity;

/** Hands NetworkInfoLoader's answer to the screen on the main thread (DelegatingRunnable's default kind). */
public class NetworkInfoListener extends DeviceDetailsCallback {
    public NetworkInfoListener(DeviceDetailsActivity activity) {
        super(activity);
    }

    public void onLoaded(DeviceDetailsRequest request, HashMap<String, String> info) {
        // Each call makes a new main-looper Handler, so the request and the info map reach the
        // screen on the main thread whatever thread onLoaded runs on.
        new Handler(Looper.getMainLooper()).post(new DelegatingRunnable(request, 0, info));
    }
}
