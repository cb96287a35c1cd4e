/*
 * invoke passes the captured target and payload, plus the listener, to a static helper picked by
 * mode c; any value other than 0 and 1 takes the last branch. b instead reads d and e as a source
 * and an id, and returns what source.c.l0 gives for that id.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.wq0;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Lightweight dispatch stubs replacing lambda subclasses.
 * c selects the listener method that invoke() calls.
 */
public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, l4.b_2.a_2, r80.a_2
{
	public final int c;
	public final Object d;
	public final Object e;

	public c_2(Object target, int mode, Object payload)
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
				a_2.K((b_2.a_2) d, (Exception) e, (b_2) listener);
				break;
			case 1:
				a_2.d0((b_2.a_2) d, (com.applovin.exoplayer2.g.a_2) e, (b_2) listener);
				break;
			default:
				kn.F((x8_2.a_2) d, (wq0) e, (x8_2) listener);
				break;
		}
	}

	@Override
	public final Object b()
	{
		j4.m_2 source = (j4.m_2) d;
		d4.s_2 sourceId = (d4.s_2) e;
		return source.c.l0(sourceId);
	}
}
