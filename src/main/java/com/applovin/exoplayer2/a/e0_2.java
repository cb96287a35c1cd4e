/*
 * Keeps one captured object c, and each callback casts it to that callback's type. invoke and a
 * forward to static helpers. c schedules work through e6.a_2.w with a new sd.e_2 for the fragment
 * and returns true. get reads a named variable from a controller, and onSuccess passes the result
 * to a stored listener.
 */
package com.applovin.exoplayer2.a;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.yandex.mobile.ads.exo.offline.e_2;
import com.yandex.mobile.ads.impl.sg;

import app.sqlite.l_2;

import sd.d_2;

// Lightweight dispatch stubs replacing lambda subclasses.
public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, nb.n_2, sg.a_2, Preference.c_2, OnSuccessListener
{
	public final Object c;

	public e0_2(Object owner)
	{
		this.c = owner;
	}

	@Override
	public final void invoke(Object listener)
	{
		a_2.c0((b_2.a_2) c, (b_2) listener);
	}

	@Override
	public final void a(long bytesLoaded, long bytesTotal, long bytesPerSecond)
	{
		e_2.a((e_2) c, bytesLoaded, bytesTotal, bytesPerSecond);
	}

	@Override
	public final boolean c(Preference preference)
	{
		d_2 fragment = (d_2) c;
		e6.a_2.w(androidx.appcompat.widget.n_2.p(fragment), null, new sd.e_2(fragment, null), 3);
		return true;
	}

	@Override
	public final Object get(String name)
	{
		ma.i_2 controller = (ma.i_2) c;
		mb.d_2 variable = controller.b(name);
		// An unknown name gives null instead of throwing.
		return variable == null ? null : variable.b();
	}

	@Override
	public final void onSuccess(Object result)
	{
		l_2 listener = (l_2) c;
		listener.invoke(result);
	}
}
