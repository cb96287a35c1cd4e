/*
 * Keeps a target, a string key and two long values. invoke forwards them with the listener to
 * a_2.H when mode c is 0, and to kn.f0 for any other mode.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

// Lightweight dispatch stubs replacing lambda subclasses.
// c selects the listener method that invoke() calls.
public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2
{
	public final int c;
	public final Object g;
	public final String d;
	public final long e;
	public final long f;

	public i_2(Object target, String key, long start, long end, int mode)
	{
		this.c = mode;
		this.g = target;
		this.d = key;
		this.e = start;
		this.f = end;
	}

	@Override
	public final void invoke(Object listener)
	{
		switch (c)
		{
			case 0:
				a_2.H((b_2.a_2) g, d, e, f, (b_2) listener);
				break;
			default:
				kn.f0((x8_2.a_2) g, d, e, f, (x8_2) listener);
				break;
		}
	}
}
