package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

// Lightweight dispatch stubs replacing lambda subclasses.
// c selects the listener method that invoke() calls.
public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2
{
	public final int c;
	public final Object e;
	public final float d;

	/**
	 * Mode 0 calls a_2.Q, and any other value calls kn.a0. Both receive the same ratio.
	 */
	public j_2(Object target, float ratio, int mode)
	{
		this.c = mode;
		this.e = target;
		this.d = ratio;
	}

	@Override
	public final void invoke(Object listener)
	{
		switch (c)
		{
			case 0:
				a_2.Q((b_2.a_2) e, d, (b_2) listener);
				break;
			default:
				kn.a0((x8_2.a_2) e, d, (x8_2) listener);
				break;
		}
	}
}
