/*
 * Holds three untyped references and implements four unrelated callbacks, each of which casts the
 * fields to its own types, so an instance only works for the callback whose types were passed in.
 * The speed callback turns upload and download byte counts into notification text and a drawn
 * icon. It adds their sum to running Wi-Fi or mobile totals held in static fields, then reposts
 * the notification. The other callbacks pass the fields to static methods, or save an entry and
 * schedule its target.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.usage.SpeedListener;

import com.applovin.impl.sdk.o_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;

import dispatch.Dispatcher;
import events.Entry;
import events.Target;
import sync.Guard;

import tej.wifithiefdetector.App;
import tej.wifithiefdetector.service.SpeedMonitorService;

public final class l_2 implements com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, Guard.Action, r80.a_2, SpeedListener {
    public final Object c;

    public final Object d;

    public final Object e;

    /**
     * Arguments are stored in order and only cast when a callback runs, so mismatched types fail
     * with ClassCastException at call time, not here.
     */
    public l_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // app.usage.SpeedListener
    public final void onSpeedChanged(long upload, long download) {
        // For this callback c must be the service, d the notification builder and e the
        // NotificationManager.
        SpeedMonitorService speedMonitorService = (SpeedMonitorService) this.c;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) this.d;
        NotificationManager notificationManager = (NotificationManager) this.e;
        // The single speedStore is reused for every figure, so each setBytes must come right
        // before the format calls for that figure; the value from one figure would otherwise leak
        // into the next label.
        speedMonitorService.speedStore.setBytes(upload);
        StringBuilder uploadLine = new StringBuilder("Upload: ");
        uploadLine.append(speedMonitorService.speedStore.formatValue());
        uploadLine.append(" ");
        uploadLine.append(speedMonitorService.speedStore.formatSpeed());
        uploadLine.append("     ");
        String uploadText = uploadLine.toString();
        speedMonitorService.speedStore.setBytes(download);
        // The title is one line built as "Upload: <value> <unit>", five spaces, then "Download:
        // <value> <unit>".
        StringBuilder speedLine = new StringBuilder(uploadText);
        speedLine.append("Download: ");
        speedLine.append(speedMonitorService.speedStore.formatValue());
        speedLine.append(" ");
        speedLine.append(speedMonitorService.speedStore.formatSpeed());
        String speedText = speedLine.toString();
        builder.setContentTitle(speedText);
        // The icon shows the combined rate; for example, upload 1000 and download 3000 format
        // 4000.
        speedMonitorService.speedStore.setBytes(upload + download);
        // Bitmap small icons rely on the Icon API added in Android M, so on older versions the
        // builder keeps whatever small icon it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Draws the combined rate (value above its unit) into a bitmap used as the notification icon
            String value = speedMonitorService.speedStore.formatValue();
            String unit = speedMonitorService.speedStore.formatSpeed();
            // Anti-aliased bold text keeps the small icon legible.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(42.0F);
            paint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);
            // On the 60×80 bitmap both lines are centred at x=30, half the width, with the value's
            // baseline at y=40 and the smaller unit's at y=70.
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawText(value, 30.0F, 40.0F, paint);
            paint.setTextSize(28.0F);
            canvas.drawText(unit, 30.0F, 70.0F, paint);
            IconCompat icon = IconCompat.createWithBitmap(bitmap);
            builder.setSmallIcon(icon);
        }
        // Totals grow only while a network is available, and a type other than Wi-Fi or mobile
        // adds to neither.
        if (App.isNetworkAvailable(speedMonitorService.getApplicationContext())) {
            int networkType = App.getNetworkType(speedMonitorService.getApplicationContext());
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                com.google.android.play.core.appupdate.d_2.wifiBytes += upload + download;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                com.google.android.play.core.appupdate.d_2.mobileBytes += upload + download;
            }
        }
        // This second line shows the running Wi-Fi and mobile totals rather than the
        // current rate. It is labelled with the store's unit field, not formatSpeed.
        speedMonitorService.speedStore.setBytes(com.google.android.play.core.appupdate.d_2.wifiBytes);
        String wifiText = new StringBuilder("WiFi: ").append(speedMonitorService.speedStore.formatValue()).append(" ")
                + speedMonitorService.speedStore.unit + "     ";
        speedMonitorService.speedStore.setBytes(com.google.android.play.core.appupdate.d_2.mobileBytes);
        StringBuilder mobileLine = new StringBuilder(wifiText);
        mobileLine.append("Mobile: ");
        mobileLine.append(speedMonitorService.speedStore.formatValue());
        mobileLine.append(" ");
        mobileLine.append(speedMonitorService.speedStore.unit);
        builder.setContentText(mobileLine.toString());
        // Posting under the same fixed id replaces the previous notification instead of adding
        // another.
        notificationManager.notify(20510, builder.build());
    }

    @Override // com.yandex.mobile.ads.impl.r80.a_2
    public final void invoke(Object obj) {
        // Casts the fields to x8_2.a_2, v80 and dc0 and passes them, with the argument, to kn.U.
        kn.U((x8_2.a_2) this.c, (v80) this.d, (dc0) this.e, (x8_2) obj);
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        c_2.a((c_2) this.c, (o_2) this.d, (com.applovin.impl.mediation.debugger.b.a.a_2) this.e, source, cell);
    }

    @Override // sync.Guard.Action
    public final Object execute() {
        Dispatcher dispatcher = (Dispatcher) this.c;
        Target target = (Target) this.d;
        Entry entry = (Entry) this.e;
        dispatcher.store.save(target, entry);
        dispatcher.scheduler.schedule(target, 1);
        return null;
    }
}
