package com.applovin.exoplayer2.m;

import netinfo.NetworkInfoLoader;

/**
 * Dispatch class replacing a lambda: kind 3 runs a NetworkInfoLoader for the address in e (null:
 * the caller's own).
 */
public final class t_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public t_2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((NetworkInfoLoader) target).load((String) payload);
                break;
            default:
                break;
        }
    }
}
