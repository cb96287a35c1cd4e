/*
 * Each of the many callbacks this class implements reinterprets the one captured object c. Its
 * runtime type must match whichever callback is used, or the cast fails.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.z_2;
import androidx.preference.Preference;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k4.q_2;

import ne.k_2;

import o0.d_2;

// Lightweight dispatch stubs replacing lambda subclasses.
public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, q_2.a_2, d_2, Preference.c_2, jc.b_2.g_2, jc.s_2.a_2, androidx.fragment.app.k0_2, z_2
{
	public final Object c;

	public k0_2(Object owner)
	{
		this.c = owner;
	}

	@Override
	public void invoke(Object listener)
	{
		com.applovin.exoplayer2.a.a_2.p((b_2.a_2) c, (b_2) listener);
	}

	@Override
	public List a()
	{
		return (List) c;
	}

	@Override
	public boolean c(Preference preference)
	{
		Context context = (Context) c;
		AppCompatActivity activity =
				androidx.appcompat.widget.n_2.q().getClass() != null
						&& (context instanceof AppCompatActivity) ?
						(AppCompatActivity) context : null;
		// Work is launched only when the context is an AppCompatActivity. Otherwise nothing
		// starts, but the click is still reported as handled.
		if (activity != null)
		{
			e6.a_2.w(androidx.appcompat.widget.n_2.p(activity), null, new sd.b_2(context, null), 3);
		}
		return true;
	}

	@Override
	public void e(Object text)
	{
		((TextView) c).setText((String) text);
	}

	@Override
	public void b(Bundle result, String requestKey)
	{
		me.a_2 action = (me.a_2) c;
		// The action runs only when the request key matches and the bundle's RESULT equals the
		// expected code. Any other result is ignored.
		if (k_2.a(requestKey, "REQUEST_ACCOUNT_DELETE") && result.getInt("RESULT") == 13627834)
		{
			action.invoke();
		}
	}

	@Override
	public int d()
	{
		return jc.d_2.f((jc.d_2) c);
	}

	@Override
	public Object apply(Object value)
	{
		Map<Long, Set<q_2.b_2>> map = (Map<Long, Set<q_2.b_2>>) c;
		Cursor cursor = (Cursor) value;

		a4.b_2 logger = q_2.h;
		// Rows are grouped by the id in column 0, and a set is created the first time an id
		// appears. For example, two rows with id 7 both go into the one set for 7, each entry
		// built from columns 1 and 2.
		while (cursor.moveToNext())
		{
			long keyId = cursor.getLong(0);
			Set<q_2.b_2> items = map.get(keyId);
			if (items == null)
			{
				items = new HashSet<>();
				map.put(keyId, items);
			}
			items.add(new q_2.b_2(cursor.getString(1), cursor.getString(2)));
		}
		return null;
	}
}
