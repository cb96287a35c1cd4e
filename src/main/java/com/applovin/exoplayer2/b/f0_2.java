/*
 * Picks its action by kind; only kind 5 is handled, running the SpeedTestRunner in first with the
 * listener in second.
 */
package com.applovin.exoplayer2.b;

import ng.SpeedTestRunner;

// Lightweight dispatch stub replacing lambda subclasses; kind 5 runs the speed test.
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public f0_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (kind) {
            case 5:
                ((SpeedTestRunner) first).run((SpeedTestRunner.SpeedTestListener) second);
                return;
        }
    }
}
