// Stand-in for AppLovin's bundled ExoPlayer decoder evaluation (obfuscated h_2), not served here.
package com.applovin.exoplayer2.c;

public class h_2 {
}
