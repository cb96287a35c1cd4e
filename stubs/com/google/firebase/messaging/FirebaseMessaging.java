// Stand-in for Firebase Cloud Messaging's entry point, not served here: no token is ever fetched.
package com.google.firebase.messaging;

import android.content.Context;

import h8.d_2;

public class FirebaseMessaging {
    public d_2 a;
    public Context d;
    public Metadata k;

    /** The token store of the context. */
    public static a_2 c(Context context) {
        return new a_2();
    }

    /** The sender id source (obfuscated in the SDK). */
    public static class Metadata {
        public String a() {
            return null;
        }
    }
}
