/*
 * Runs one deferred action, chosen by an integer kind, on two captured objects that are cast to
 * the types that kind expects. Kind 1 runs a command and then advances a sequential executor. Kind
 * 2 passes a worker's cancellation on to another future. Kind 5 completes a task from a callable.
 * Kinds 3, 4 and 6 to 9 forward both objects to library static methods. Any other kind fills a
 * device details screen, reading and changing state on the callback's activity.
 */
package app.fragment;

import android.view.View;

import callback.DeviceDetailsCallback;

import com.applovin.exoplayer2.m.n_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.tt0;
import com.yandex.mobile.ads.impl.vt0;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.t_2;
import com.yandex.mobile.ads.rewarded.Reward;

import executor.SequentialExecutor;

import futures.BaseFuture;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import model.DetailItem;

import request.DeviceDetailsRequest;

import kotlin.jvm.internal.Intrinsics;

import work.WorkRunner;

// Runs one of several deferred actions, chosen by kind, on the two captured objects.
public final class DelegatingRunnable implements Runnable {
    /**
     * Picks the branch in run(). Any value outside 1 to 9, including 0 or a negative, falls to the
     * device details branch.
     */
    public final int kind;
    /**
     * What these hold depends on kind. A mismatch only throws ClassCastException when run()
     * executes, not at construction.
     */
    public final Object first, second;

    /**
     * The arguments come in the order first, kind, second, which is not the order of the fields.
     */
    public DelegatingRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> {
                var runnable = (Runnable) first;
                var executor = (SequentialExecutor) second;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                } finally {
                    // The finally block makes the executor move to its next task even when the
                    // command throws. The exception still propagates afterwards.
                    executor.scheduleNext();
                }
            }
            case 2 -> {
                var worker = (WorkRunner) first;
                var future = (Future<?>) second;
                // The other future is cancelled, with interruption, only when the worker's future
                // ended cancelled. A normal or failed result leaves it untouched.
                if (worker.future.value instanceof BaseFuture.Cancelled) {
                    future.cancel(true);
                }
            }
            case 3 -> com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) first,
                    (com.applovin.exoplayer2.d.g_2) second);
            case 4 -> n_2.a_2.e((n_2.a_2) first, (com.applovin.exoplayer2.c.e_2) second);
            case 5 -> {
                var callable = (Callable<?>) first;
                var tcs = (TaskCompletionSource) second;
                // A null callable throws NullPointerException here, outside the try, so the task
                // source is never completed.
                callable.getClass();
                try {
                    Object result = callable.call();
                    tcs.setResult(result);
                } catch (Exception e) {
                    tcs.setException(e);
                }
            }
            case 6 -> sf1.a_2.d((sf1.a_2) first, (wf1) second);
            case 7 -> tt0.b((tt0) first, (ImpressionData) second);
            case 8 -> vt0.h((vt0) first, (Reward) second);
            case 9 -> t_2.b((t_2) first, (NativeAd) second);
            default -> {
                var request = (DeviceDetailsRequest) first;
                var info = (HashMap<String, String>) second;
                var callback = (DeviceDetailsCallback) request.callback;
                var activity = callback.activity;

                // The loading view is hidden and the content shown before rows are added; the
                // adapter is notified only at the end.
                activity.loadingArea.setVisibility(View.GONE);
                activity.contentArea.setVisibility(View.VISIBLE);

                //Add the Name and values from the request to the devices
                for (var key : info.keySet()) {
                    // HashMap iteration order is unspecified, so the rows appear in no fixed
                    // order.
                    String value = info.get(key);
                    // The "readme" entry is never shown as a row.
                    if (key.equals("readme")) continue;
                    // Upper-cases only the first character, so "model" becomes "Model". An empty
                    // key would throw StringIndexOutOfBoundsException.
                    key = key.substring(0, 1).toUpperCase()
                            + key.substring(1);
                    activity.devices.add(new DetailItem(key, value));
                }

                // Local IP and gateway rows are added only for devices that are not external, and
                // they come after the map's rows.
                if (!activity.external) {
                    //Add IP address and Gateway to the device
                    activity.devices.add(new DetailItem("Local Ip", activity.ipAddress));
                    activity.devices.add(new DetailItem("Gateway", activity.gateway));
                }
                // One notification after all the adds refreshes the whole list.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
