/*
 * Decides at startup whether to show an upgrade screen. A stored open counter is read and bumped
 * on each onCreate; every third read shows the upgrade layout, and other reads go straight on to
 * MainActivity.
 */
package tej.wifithiefdetector;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import android.preference.PreferenceManager;

public class UpgradeActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same file that the default shared preferences use.
        SharedPreferences prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        // A missing counter reads as 1, so the first start stores 2, and the third start reads 3;
        // 3 % 3 == 0 then shows the layout, as on the 6th and 9th starts. Recreation reruns
        // onCreate and bumps it too.
        int appOpened = prefs.getInt("app_opened", 1);
        // Each start of the app counts one open, so the next start reads the following count.
        prefs.edit().putInt("app_opened", appOpened + 1).apply();
        if (appOpened % 3 == 0) {
            setContentView(R.layout.activity_upgrade);
            // Setup Button Clicks
            ((ImageView) findViewById(R.id.close_btn))
                    .setOnClickListener(view -> {
                finish();
                startActivity(new Intent(this, MainActivity.class));
            });
            ((Button) findViewById(R.id.upgrade_btn))
                    .setOnClickListener(new com.google.android.material.search.a_2(this));
        } else {
            // No layout is set on this path; the activity hands over to MainActivity at once.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity instead of only closing, and the key event still goes on to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
