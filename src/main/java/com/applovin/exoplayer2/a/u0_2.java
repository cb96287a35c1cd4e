/*
 * A two-object adapter used as a database function, an observer and a one-argument callback. apply
 * looks up an id for the event context in the given database, then checks whether any event row
 * refers to that id. e shows or hides the speed test screen's result view and button together.
 * invoke forwards to one of two static helpers chosen by kind.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.z_2;

import com.applovin.exoplayer2.c.e_2;

import helper.ActivityHelper;

import k4.q_2;

import tej.wifithiefdetector.SpeedTestActivity;

public final class u0_2 implements com.applovin.exoplayer2.l.p_2.a_2,
        q_2.a_2, z_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public u0_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object obj) {
        q_2 store = (q_2) this.d;
        d4.s_2 eventContext = (d4.s_2) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        a4.b_2 staticRef = q_2.h;
        store.getClass();
        Long l = q_2.i(database, eventContext);
        // Without an id, no event row can reference the context, so the query is skipped and false
        // is returned.
        if (l == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops at the first matching row, because only existence matters; the id is bound
        // as a string parameter.
        Cursor cursor = store.g().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {l.toString()});
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void e(Object visible) {
        SpeedTestActivity activity = (SpeedTestActivity) this.d;
        View button = (Button) this.e;
        Boolean isVisible = (Boolean) visible;
        int defaultCode = SpeedTestActivity.defaultCode;
        activity.getClass();
        View resultView;
        int visibility;
        // Unboxing throws on a null value. Both views always get the same visibility: VISIBLE
        // after onVisible runs for true, and GONE for false, which also removes them from the
        // layout.
        if (isVisible) {
            ActivityHelper.onVisible(activity);
            resultView = activity.resultView;
            visibility = View.VISIBLE;
        } else {
            resultView = activity.resultView;
            visibility = View.GONE;
        }
        resultView.setVisibility(visibility);
        button.setVisibility(visibility);
    }

    @Override
    public final void invoke(Object p0) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.o((b_2.a_2) first, (Exception) second, (b_2) p0);
                return;
            default:
                a_2.R((b_2.a_2) first, (e_2) second, (b_2) p0);
                return;
        }
    }
}
