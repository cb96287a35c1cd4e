// Stand-in for a media-source class of the ExoPlayer bundled in AppLovin (obfuscated j_2), not served here.
package com.applovin.exoplayer2.h;

public class j_2 {
}
