package com.applovin.impl.sdk;

/**
 * Stand-in for the ad SDK's instance object, which debugger screens name as their SDK; it holds nothing.
 */
public class o_2 {
}
