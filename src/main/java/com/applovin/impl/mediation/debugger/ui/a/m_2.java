/*
 * Holds three untyped references for two callbacks. A click passes the fields and the clicked cell
 * to d_2.c. On success the completion callback runs a StoreRunnable on a new thread and waits at
 * most two seconds for its latch. It then completes the task with the stored Result, and on
 * failure it completes the task with the exception instead.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import listener.CompletionListener;

import storage.Store;
import storage.StoreRunnable;

import work.Background;
import work.Result;

public final class m_2 implements com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, CompletionListener {
    public final Object c;

    public final Object d;

    public final Object e;

    public m_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        d_2.c((d_2) this.c, (List) this.d, (o_2) this.e, source, cell);
    }

    @Override // listener.CompletionListener
    public final void onComplete(Exception exc) {
        Store store = (Store) this.c;
        TaskCompletionSource<Result> taskCompletionSource = (TaskCompletionSource) this.d;
        Result result = (Result) this.e;
        // A null exception means success; any other value goes straight to trySetException.
        if (exc == null) {
            // The wait ends when the latch reaches zero or two seconds pass, and the result is set
            // in either case.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new StoreRunnable(store, 0, countDownLatch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = Background.executor;
            // Waits up to two seconds without giving up on interrupts, then restores the interrupt flag
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException interruption) {
                        // After an interrupt, the remaining time is taken from the fixed deadline
                        // so the total wait stays bounded. For example, an interrupt at 0.5 s
                        // retries with 1.5 s.
                        remainingNanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    // Re-asserting the flag lets code further up the stack still see the interrupt
                    // that was absorbed while waiting.
                    Thread.currentThread().interrupt();
                }
            }
            // The try variants return false instead of throwing if the task was already completed.
            taskCompletionSource.trySetResult(result);
            return;
        }
        taskCompletionSource.trySetException(exc);
    }
}
