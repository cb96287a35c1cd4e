// Stand-in for Firebase Messaging's token broadcaster (obfuscated m_2), not served here: nothing is sent.
package q9;

import android.content.Context;
import android.content.Intent;

public class m_2 {
    public m_2(Context context) {
    }

    public void c(Intent intent) {
    }
}
