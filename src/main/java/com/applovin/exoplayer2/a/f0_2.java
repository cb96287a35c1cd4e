/*
 * Keeps two captured objects. invoke passes them with its argument to a_2.u, and onActivityCreated
 * passes them with the created activity to d_2.b. Both fields must hold the types that the
 * callback in use casts them to.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.an;
import com.applovin.impl.mediation.debugger.ui.actions.d_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

// Lightweight dispatch stubs replacing lambda subclasses.
public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2
{
	public final Object c;
	public final Object d;

	public f0_2(Object owner, Object listener)
	{
		this.c = owner;
		this.d = listener;
	}

	@Override
	public final void invoke(Object arg)
	{
		a_2.u((b_2.a_2) c, (an.a_2) d, (b_2) arg);
	}

	@Override
	public final void onActivityCreated(Activity activity)
	{
		d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) c, (o_2) d,
				(MaxDebuggerAdUnitDetailActivity) activity);
	}
}
