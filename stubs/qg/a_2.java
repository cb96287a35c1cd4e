// Stand-in for a logging library's facade (obfuscated a_2), not served here: e(tag) picks a tag, c(message) logs it.
package qg;

import android.util.Log;

public class a_2 {
    private final String tag;

    private a_2(String tag) {
        this.tag = tag;
    }

    public static a_2 e(String tag) {
        return new a_2(tag);
    }

    public void c(String message) {
        Log.d(tag, message);
    }
}
