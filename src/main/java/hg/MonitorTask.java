package hg;

import android.content.Context;

import app.usage.DataUsageItem;
import app.usage.UsageDao;

import com.google.android.play.core.appupdate.d_2;

import common.WifiUtils;

import java.util.TimerTask;

/**
 * Records the day's usage (SpeedMonitorService runs it every minute): what the Wi-Fi and mobile
 * totals in d_2 grew by since the last record is added to the row of today's date, inserted when
 * absent, else updated. The totals last recorded are shared, so a second timer adds nothing twice.
 */
public final class MonitorTask extends TimerTask {
    static long recordedWifi;
    static long recordedMobile;
    private final UsageDao dao;

    public MonitorTask(Context context, UsageDao dao) {
        this.dao = dao;
    }

    @Override
    public void run() {
        synchronized (MonitorTask.class) {
            long wifi = d_2.wifiBytes;
            long mobile = d_2.mobileBytes;
            String date = WifiUtils.getUsageKey();
            DataUsageItem item = dao.get(date);
            if (item == null) {
                item = new DataUsageItem();
                item.date = date;
            }
            item.wifiBytesUsage += wifi - recordedWifi;
            item.mobileBytesUsage += mobile - recordedMobile;
            recordedWifi = wifi;
            recordedMobile = mobile;
            if (item.id == 0) {
                dao.insert(item);
            } else {
                dao.update(item);
            }
        }
    }
}
