// Stand-in for a media-load class of the ExoPlayer bundled in AppLovin (obfuscated m_2), not served here.
package com.applovin.exoplayer2.h;

public class m_2 {
}
