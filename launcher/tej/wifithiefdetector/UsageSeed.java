package tej.wifithiefdetector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usage.DataUsageItem;
import app.usage.UsageDao;

import com.google.android.play.core.appupdate.d_2;

import hg.MonitorTask;

import java.time.LocalDate;

/**
 * For the start command, not a test: records usage through the app's own code, then opens
 * DataUsageActivity on it. `./start UsageSeed wifi=1500000,mobile=500000` stores yesterday's row
 * (half those bytes) through the DAO and today's through MonitorTask.
 */
public class UsageSeed extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        long wifi = Long.parseLong(extra("wifi", "1500000"));
        long mobile = Long.parseLong(extra("mobile", "500000"));
        Thread writer = new Thread(() -> {
            UsageDao dao = App.a(this).usageDao();
            DataUsageItem yesterday = new DataUsageItem();
            yesterday.date = LocalDate.now().minusDays(1).toString();
            yesterday.wifiBytesUsage = wifi / 2;
            yesterday.mobileBytesUsage = mobile / 2;
            dao.insert(yesterday);
            d_2.wifiBytes += wifi;
            d_2.mobileBytes += mobile;
            new MonitorTask(this, dao).run();
        });
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        startActivity(new Intent(this, DataUsageActivity.class));
        finish();
    }

    private String extra(String name, String otherwise) {
        String value = getIntent().getStringExtra(name);
        return value == null ? otherwise : value;
    }
}
