package com.applovin.exoplayer2.c;

/** Stand-in for an obfuscated AppLovin player event (not served): holds nothing. */
public class e_2 {
}
