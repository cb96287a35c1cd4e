/*
 * Checks that running MonitorTask writes today's usage row from the static wifiBytes and
 * mobileBytes values, and that later runs add only how much those values grew since MonitorTask's
 * recorded values, so repeated runs never count the same bytes twice.
 */
package hg;

import static app.usage.UsageDaoTest.freshDatabase;
import static app.usage.UsageDaoTest.offMain;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.usage.DataUsageItem;
import app.usage.UsageDao;

import com.google.android.play.core.appupdate.d_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tej.wifithiefdetector.App;

@RunWith(RobolectricTestRunner.class)
public class MonitorTaskTest {
    @Test
    public void insertsTodaysRowThenAddsWhatTheTotalsGrewBy() throws Exception {
        freshDatabase();
        // Static fields keep their values across tests in one JVM, so the source values and
        // MonitorTask's recorded values are all zeroed; otherwise the first run would store a
        // difference left over from an earlier test.
        d_2.wifiBytes = d_2.mobileBytes = MonitorTask.recordedWifi = MonitorTask.recordedMobile = 0;
        UsageDao dao = App.a(ApplicationProvider.getApplicationContext()).usageDao();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        d_2.wifiBytes = 1000;
        d_2.mobileBytes = 200;
        offMain(() -> { new MonitorTask(null, dao).run(); return null; });
        DataUsageItem row = offMain(() -> dao.get(today));
        assertEquals(1000, row.wifiBytesUsage);
        assertEquals(200, row.mobileBytesUsage);

        // Wi-Fi grows by 500 and mobile stays at 200, so the expected row is 1000 + 500 = 1500
        // Wi-Fi and still 200 mobile.
        d_2.wifiBytes = 1500;
        offMain(() -> { new MonitorTask(null, dao).run(); return null; });
        // A second task (a second start of the service) adds nothing already recorded.
        offMain(() -> { new MonitorTask(null, dao).run(); return null; });
        DataUsageItem updated = offMain(() -> dao.get(today));
        // An unchanged id shows that the later runs updated today's existing row instead of
        // inserting another one.
        assertEquals(row.id, updated.id);
        assertEquals(1500, updated.wifiBytesUsage);
        assertEquals(200, updated.mobileBytesUsage);
    }
}
