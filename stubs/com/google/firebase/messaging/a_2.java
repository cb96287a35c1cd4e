// Stand-in for Firebase Messaging's token store (obfuscated a_2) and its stored token (a_3), not served here.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

public class a_2 {
    public SharedPreferences a;

    public static class a_3 {
        public String a;

        /** The token entry to store; null stores nothing. */
        public static String a(String token, String appVersion, long timestamp) {
            return null;
        }
    }
}
