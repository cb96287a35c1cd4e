/*
 * Drives DataUsageActivity against a fresh database. The list starts empty, and rows inserted
 * through UsageDao while the activity runs appear once its usageItems catch up, with the newest
 * date first. Each row's text is read by binding a new view holder. The expected strings show that
 * byte counts are printed with unit suffixes.
 */
package tej.wifithiefdetector;

import static app.usage.UsageDaoTest.freshDatabase;
import static app.usage.UsageDaoTest.offMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usage.DataUsageItem;
import app.usage.UsageDao;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUsageActivityTest {
    @Test
    public void showsTheRecordedDaysNewestFirstFormatted() throws Exception {
        freshDatabase();
        DataUsageActivity activity = Robolectric.buildActivity(DataUsageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_usage_list);
        // Loading may finish after setup, so the test waits for zero rows before it asserts that
        // the adapter is empty.
        waitForRows(activity, 0);
        assertEquals(0, list.getAdapter().getItemCount());

        UsageDao dao = App.a(activity).usageDao();
        offMain(() -> {
            // Worked sizes: 1500000 + 500 = 1500500 bytes shows as "1.5 MB" and 0 + 2000 shows as
            // "2 KB", so units step by 1000 here, with 1500000 / 1000000 = 1.5 and 2000 / 1000 =
            // 2.
            dao.insert(item("2026-12-15", 1500000, 500));
            dao.insert(item("2026-12-16", 0, 2000));
            return null;
        });
        // The rows arrive without the activity being recreated, which shows the list follows
        // inserts made after it started.
        waitForRows(activity, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-12-16", row(list, 0, R.id.usage_date));
        assertEquals("2026-12-15", row(list, 1, R.id.usage_date));
        assertEquals("Wi-Fi: 1.5 MB", row(list, 1, R.id.usage_wifi));
        assertEquals("Mobile: 500 B", row(list, 1, R.id.usage_mobile));
        assertEquals("Total: 1.5 MB", row(list, 1, R.id.usage_total));
        assertEquals("Total: 2 KB", row(list, 0, R.id.usage_total));
    }

    /**
     * Builds a DataUsageItem with only the date and the two byte counts set.
     */
    static DataUsageItem item(String date, long wifi, long mobile) {
        DataUsageItem item = new DataUsageItem();
        item.date = date;
        item.wifiBytesUsage = wifi;
        item.mobileBytesUsage = mobile;
        return item;
    }

    /**
     * Makes up to 50 passes, each advancing the main looper's clock by 100 ms and sleeping 100 ms
     * of real time so background work can post its results. After about 5 s it gives up without
     * failing, and the caller's assertions report the timeout. The final idle runs anything posted
     * during the last sleep.
     */
    static void waitForRows(DataUsageActivity activity, int rows) throws InterruptedException {
        for (int i = 0; i < 50 && activity.usageItems.size() != rows; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds a new holder at the given position instead of reading laid-out children, so no measure
     * or layout pass is needed; view type 0 is used for every row.
     */
    static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
