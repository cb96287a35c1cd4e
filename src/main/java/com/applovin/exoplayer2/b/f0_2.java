package com.applovin.exoplayer2.b;

import ng.SpeedTestRunner;

// Lightweight dispatch stub replacing lambda subclasses; kind 5 runs the speed test.
public final class f0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        switch (c) {
            case 5:
                ((SpeedTestRunner) d).run((SpeedTestRunner.SpeedTestListener) e);
                return;
        }
    }
}
