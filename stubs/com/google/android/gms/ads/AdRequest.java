package com.google.android.gms.ads;

/** Stand-in for play-services-ads' AdRequest (not served): an empty request; no ad is ever served. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
