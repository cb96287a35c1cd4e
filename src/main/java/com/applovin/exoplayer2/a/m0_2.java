/*
 * Holds one captured object and a kind code, and implements several single-method callbacks: a
 * preference click handler, a messaging success handler, a task continuation, a list supplier and
 * a one-argument callback. Each method casts the captured object to its own type, so an instance
 * works only in the roles whose cast matches what was passed to the constructor. Only the
 * continuation reads the kind code.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zipoapps.premiumhelper.util.k0_2;

import java.util.List;

import ne.k_2;

import q9.h0_2;

import v9.e_2;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnSuccessListener, SuccessContinuation,
        jc.b_2.g_2, jc.i_2.b_2, Preference.c_2 {
    public final int c;
    public final Object d;

    public m0_2(Object source, int kind) {
        this.c = kind;
        this.d = source;
    }

    @Override
    public final boolean c(Preference it) {
        Context context = (Context) this.d;
        k_2.f(context, "$context");
        k_2.f(it, "it");
        androidx.appcompat.widget.n_2 instance = androidx.appcompat.widget.n_2.q();
        instance.getClass();
        // A context that is not an Activity skips the action entirely, yet the click is still
        // reported as handled by returning true.
        Activity scanForActivity = context instanceof Activity ? (Activity) context : null;
        if (scanForActivity != null) {
            ed.j_2.z.getClass();
            ed.j_2 premiumHelper = ed.j_2.a_2.a();
            premiumHelper.getClass();
            k0_2.o(scanForActivity, premiumHelper.g.h(gd.b_2.z));
        }
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.d, (b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.d;
        h0_2 subscriber = (h0_2) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
        boolean e = firebaseMessaging.e();
        // The subscriber is triggered with argument 0 only when firebaseMessaging.e() is true,
        // subscriber.h.a() is non-null and the flag g, read under the subscriber's own lock, is
        // false.
        if (e && subscriber.h.a() != null) {
            boolean z;
            synchronized (subscriber) {
                z = subscriber.g;
            }
            if (!z) subscriber.h(0L);
        }
    }

    @Override
    public final Task then(Object obj) {
        switch (this.c) {
            default:
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.d;
                e_2 container = (e_2) obj;
                int[] staticRef = com.google.firebase.remoteconfig.internal.a_2.j;
                // The default branch ignores its input and returns the captured value as an
                // already completed task.
                return Tasks.forResult(response);
            case 2:
                u9.c_2 remoteConfig = (u9.c_2) this.d;
                Void ignored = (Void) obj;
                Task<e_2> firstTask = remoteConfig.c.b();
                Task<e_2> secondTask = remoteConfig.d.b();
                // Case 2 starts both fetches and waits until both finish, whether they succeed or
                // fail. It then runs the continuation on the executor remoteConfig.b with both
                // tasks.
                return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(remoteConfig.b, new u9.b_2(remoteConfig, firstTask, secondTask));
        }
    }

    @Override
    public final List a() {
        List list = (List) this.d;
        k_2.f(list, "$list");
        return list;
    }
}
