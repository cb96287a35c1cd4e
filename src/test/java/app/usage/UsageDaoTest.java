package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tej.wifithiefdetector.App;

@RunWith(RobolectricTestRunner.class)
public class UsageDaoTest {
    /** Room refuses queries on the main thread, so the DAO is called from another one. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } finally {
            thread.shutdown();
        }
    }

    /**
     * Each test gets its own database file, so the reference to an earlier test's database is only
     * dropped: a timer that test left running may still be opening it, and closing it could deadlock.
     */
    public static void freshDatabase() {
        App.database = null;
    }

    @Test
    public void insertGetUpdateDelete() throws Exception {
        freshDatabase();
        UsageDao dao = App.a(ApplicationProvider.getApplicationContext()).usageDao();
        DataUsageItem item = new DataUsageItem();
        item.date = "2026-12-15";
        item.wifiBytesUsage = 1500;
        item.mobileBytesUsage = 20;
        offMain(() -> { dao.insert(item); return null; });
        DataUsageItem stored = offMain(() -> dao.get("2026-12-15"));
        // An id of 0 leaves the key to the database.
        assertEquals(1, stored.id);
        assertEquals(1500, stored.wifiBytesUsage);
        assertEquals(20, stored.mobileBytesUsage);
        assertNull(offMain(() -> dao.get("2026-12-16")));

        stored.wifiBytesUsage = 4000;
        offMain(() -> { dao.update(stored); return null; });
        assertEquals(4000, offMain(() -> dao.get("2026-12-15")).wifiBytesUsage);

        offMain(() -> { dao.delete(stored); return null; });
        assertNull(offMain(() -> dao.get("2026-12-15")));
    }
}
