// Stand-in for the AppLovin SDK's core object (obfuscated o_2), not served here.
package com.applovin.impl.sdk;

public class o_2 {
}
