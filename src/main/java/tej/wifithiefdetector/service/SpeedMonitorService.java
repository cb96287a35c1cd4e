/*
 * Keeps a foreground notification while sampling speed and recording usage. Each start command
 * builds the channel and notification, then replaces two java.util.Timer schedules: a one-second
 * SpeedTask on the static SpeedMonitorState in d_2.monitor, and a one-minute MonitorTask that
 * writes through the usage DAO. A start intent carrying the boolean extra "stop" cancels both
 * timers and stops the service instead. The static state outlives the service instance, so its
 * running flag tells whether an older timer must be cancelled.
 */
package tej.wifithiefdetector.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import bg.ChannelHelper;
import bg.NotificationSetup;

import com.applovin.impl.mediation.debugger.ui.a.l_2;
import com.google.android.play.core.appupdate.d_2;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import hg.MonitorTask;

import app.usage.SpeedMonitorState;
import app.usage.SpeedTask;
import app.usage.SpeedValue;
import app.usage.UsageDao;

import java.util.Timer;

import tej.wifithiefdetector.App;
import tej.wifithiefdetector.R;

public class SpeedMonitorService extends Service {
    public SpeedValue speedStore;
    public String notificationTitle;
    public Timer monitorTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stop service
        if (intent != null && intent.getBooleanExtra("stop", false)) {
            SpeedMonitorState state = d_2.monitor;
            if (state != null && state.running) {
                state.timer.cancel();
                state.running = false;
            }
            if (monitorTimer != null) monitorTimer.cancel();
            // Passing true also removes the notification before the service stops itself.
            stopForeground(true);
            stopSelf();
            return START_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            NotificationSetup.init();
            // The channel id and name are both the app name string, and the builder below uses the
            // same id, so the notification lands on this silent, badge-free channel.
            NotificationChannel mChannel = ChannelHelper.createChannel(getString(R.string.app_name), name);
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false);
            ChannelHelper.configure(mChannel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Notification Operation Intent
        Intent contentIntent = new Intent(this, PHSplashActivity.class);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping opens PHSplashActivity in a new task and clears activities above it; Android 12
        // and later require a mutability flag.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                this,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),getString(R.string.app_name));
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setSmallIcon(R.drawable.speed);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setContentIntent(contentPendingIntent);
        startForeground(20510, mBuilder.build());
        // Start Initial Speed Monitoring
        NotificationManager mNotifyMgr = (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        speedStore = new SpeedValue();
        l_2 ui = new l_2(this, mBuilder, mNotifyMgr);
        // Created only once per process; later starts reuse it together with the l_2 from the
        // first start.
        if (d_2.monitor == null) {
            d_2.monitor = new SpeedMonitorState(ui);
        }
        SpeedMonitorState state = d_2.monitor;
        // A sampling timer from an earlier start is cancelled before it is replaced.
        if (state.running) state.timer.cancel();
        state.running = true;
        state.timer = new Timer();
        // schedule uses fixed delay: each sample begins one second after the previous run, with no
        // catch-up, unlike the fixed-rate timer below. Both timers run their tasks on their own
        // threads.
        state.timer.schedule(new SpeedTask(state), 0L, 1000L);
        // Run the monitor task every minute
        UsageDao dao = App.a(getApplicationContext()).usageDao();
        // Each start command replaces the fixed-rate timer: first run after 1 ms, then every 60000
        // ms, catching up after delays. The stop extra cancels it.
        if (monitorTimer != null) monitorTimer.cancel();
        monitorTimer = new Timer();
        monitorTimer.scheduleAtFixedRate(new MonitorTask(this, dao),1L, 60000L);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}
