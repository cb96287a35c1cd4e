// Stand-in for AppLovin's bundled ExoPlayer analytics listener (obfuscated b_2), not served here.
package com.applovin.exoplayer2.a;

public class b_2 {
    public interface a_2 {
    }
}
