// Stand-in for AppLovin's bundled ExoPlayer media format (obfuscated v_2), not served here.
package com.applovin.exoplayer2;

public class v_2 {
}
