/*
 * Each callback this class implements reads the same three fields c, d and e and casts them to its
 * own types. The objects given to the constructor must therefore match the callback that will
 * actually run. invoke and onActivityCreated only forward to static helpers. a reports a consent
 * error, onChanged formats byte counts for a usage list, and then stores a new messaging token.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import d8.e_2;

import h8.d_2;

import adapter.DataUsageAdapter;
import app.usage.DataUsageItem;
import app.usage.SpeedValue;

import java.util.List;

import kotlin.jvm.functions.Function0;

import tej.wifithiefdetector.DataUsageActivity;

/**
 * Lightweight dispatch stubs replacing lambda subclasses.
 */
public final class b0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
		SuccessContinuation, d8.c_2.a_2, Observer
{
	public final Object c;
	public final Object d;
	public final Object e;

	public b0_2(Object owner, Object helper, Object listener)
	{
		this.c = owner;
		this.d = helper;
		this.e = listener;
	}

	@Override
	public final void invoke(Object arg)
	{
		a_2.F((b_2.a_2) c, (com.applovin.exoplayer2.v_2) d, (h_2) e, (b_2) arg);
	}

	public final void a(e_2 error)
	{
		xc.v_2.d_2 state = (xc.v_2.d_2) c;
		xc.v_2 manager = (xc.v_2) d;
		Function0<?> postAction = (Function0<?>) e;

		qg.a_2.e("v").c("Consent info request error: " + error.a + " -  " + error.b);
		// The state gets the error before manager.f receives it. After that the manager's flag is
		// cleared and d() is called, and the optional follow-up runs last. A null follow-up is
		// skipped.
		state.a = new xc.v_2.a_2(error.b, error);
		manager.f(state);
		manager.f = false;
		manager.d();

		if (postAction != null)
		{
			postAction.invoke();
		}
	}

	@Override
	public final void onChanged(Object result)
	{
		DataUsageActivity activity = (DataUsageActivity) c;
		SpeedValue speedValue = (SpeedValue) d;
		DataUsageAdapter adapter = (DataUsageAdapter) e;

		List<DataUsageItem> items = (List<DataUsageItem>) result;
		// The activity's list is emptied and refilled in place. With an empty result it stays
		// empty, and the adapter is still notified once.
		List<DataUsageItem> list = activity.usageItems;
		list.clear();
		for (DataUsageItem item : items)
		{
			speedValue.setBytes(item.wifiBytesUsage);
			item.wifiUsageFormatted = speedValue.formatValue() + " " + speedValue.unit;

			speedValue.setBytes(item.mobileBytesUsage);
			item.mobileUsageFormatted = speedValue.formatValue() + " " + speedValue.unit;

			// For example, 1500 wifi bytes plus 500 mobile bytes gives 2000 before formatting.
			long total = item.wifiBytesUsage + item.mobileBytesUsage;
			speedValue.setBytes(total);
			item.totalUsageFormatted = speedValue.formatValue() + " " + speedValue.unit;

			list.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onActivityCreated(Activity activity)
	{
		com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) c,
				(com.applovin.impl.mediation.debugger.ui.d.a_2) d, (o_2) e,
				(MaxDebuggerAdUnitDetailActivity) activity);
	}

	@Override
	public final Task then(Object result)
	{
		FirebaseMessaging messaging = (FirebaseMessaging) c;
		String senderId = (String) d;
		com.google.firebase.messaging.a_2.a_3 prefs = (com.google.firebase.messaging.a_2.a_3) e;
		String token = (String) result;

		com.google.firebase.messaging.a_2 taskKeyPrefs = FirebaseMessaging.c(messaging.d);

		d_2 firebaseApp = messaging.a;
		firebaseApp.a();
		// For the default app the key starts with no app id, and any other app puts its own id
		// first.
		String appId = "[DEFAULT]".equals(firebaseApp.b) ? "" : firebaseApp.d();

		String authorizedEntity = messaging.k.a();

		// The write happens under the store's lock, and a null encoded value skips it.
		synchronized (taskKeyPrefs)
		{
			String savedToken = com.google.firebase.messaging.a_2.a_3.a(token, authorizedEntity, System.currentTimeMillis());
			if (savedToken != null) {
				SharedPreferences.Editor editor = taskKeyPrefs.a.edit();
				editor.putString(appId + "|T|" + senderId + "|*", savedToken);
				editor.commit();
			}
		}

		// The new-token broadcast is sent only when no cached entry exists or its token differs,
		// and only for the default app.
		if (prefs == null || !token.equals(prefs.a))
		{
			d_2 app = messaging.a;
			app.a();
			if ("[DEFAULT]".equals(app.b))
			{
				if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
					app.a();
					String appName = app.b;
					Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + appName);
				}
				Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
				intent.putExtra("token", token);
				new q9.m_2(messaging.d).c(intent);
			}
		}

		return Tasks.forResult(token);
	}
}
