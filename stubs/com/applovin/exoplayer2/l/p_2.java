// Stand-in for AppLovin's bundled ExoPlayer listener set (obfuscated p_2) and its event interface, not served here.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
