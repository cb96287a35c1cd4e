/*
 * Keeps a target, a payload and a mode. invoke sends them, cast per branch, with the listener to
 * one static helper. Mode 0 and mode 1 each have their own helper, and every other mode uses the
 * last one.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.zq0;

// Lightweight dispatch stubs replacing lambda subclasses.
// c selects the listener method that invoke() calls.
public final class g_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2
{
	public final int c;
	public final Object d;
	public final Object e;

	public g_2(Object target, int mode, Object payload)
	{
		this.c = mode;
		this.d = target;
		this.e = payload;
	}

	@Override
	public final void invoke(Object listener)
	{
		switch (c)
		{
			case 0:
				a_2.V((b_2.a_2) d, (ac_2) e, (b_2) listener);
				break;
			case 1:
				kn.T((x8_2.a_2) d, (zq0) e, (x8_2) listener);
				break;
			default:
				kn.e0((x8_2.a_2) d, (ym) e, (x8_2) listener);
				break;
		}
	}
}
