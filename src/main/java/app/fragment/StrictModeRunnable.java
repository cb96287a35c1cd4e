/*
 * Runs one deferred action chosen by kind on two captured objects. Kind 0 logs a fragment policy
 * violation under the "FragmentStrictMode" tag and then rethrows it, which crashes the thread
 * running this. Kind 1 either chains a worker's asynchronous foreground info into a result future
 * or cancels that future if the worker was cancelled. Kinds 2 to 6 and any other value forward
 * both objects to library static methods.
 */
package app.fragment;

import android.util.Log;

import com.applovin.exoplayer2.m.n_2;
import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.oi0;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.z30;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

import foreground.ForegroundInfoTask;

import futures.BaseFuture;
import futures.ResultFuture;

import runtime.NullChecks;

public final class StrictModeRunnable implements Runnable {
    public final int kind;
    public final Object first, second;

    /**
     * The argument order is first, kind, second. The field types must match what the chosen kind
     * casts them to.
     */
    public StrictModeRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                var tag = (String) first;
                var violation = (FragmentViolation) second;
                NullChecks.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode",
                        "Policy violation with PENALTY_DEATH in " + tag, violation);
                // The violation is logged first so the tag and the cause are recorded before the
                // throw ends the thread.
                throw violation;
            }
            case 1 -> {
                var worker = (ForegroundInfoTask) first;
                var future = (ResultFuture) second;
                // If the worker is not cancelled, the result future follows the foreground info
                // future. Otherwise the result future is cancelled with interruption.
                if (!(worker.future.value instanceof BaseFuture.Cancelled)) {
                    future.setFuture(worker.worker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
            }
            case 2 -> com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) first,
                    (com.applovin.exoplayer2.d.g_2) second);
            case 3 -> n_2.a_2.a((n_2.a_2) first, (Exception) second);
            case 4 -> oi0.c((oi0) first, (AdImpressionData) second);
            case 5 -> qt0.g((qt0) first, (ImpressionData) second);
            case 6 -> sf1.a_2.g((sf1.a_2) first, (ym) second);
            // Every kind from 7 upward, and any negative kind, ends up in this branch.
            default -> z30.b((z30) first, (InstreamAdRequestConfiguration) second);
        }
    }
}
