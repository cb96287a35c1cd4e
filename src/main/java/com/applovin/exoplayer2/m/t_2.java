package com.applovin.exoplayer2.m;

import netinfo.NetworkInfoLoader;

/**
 * Dispatch class replacing a lambda: kind 3 runs a NetworkInfoLoader for the address in e (null:
 * the caller's own).
 */
public final class t_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public t_2(Object target, int kind, Object payload) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void run() {
        switch (c) {
            case 3:
                ((NetworkInfoLoader) d).load((String) e);
                break;
            default:
                break;
        }
    }
}
