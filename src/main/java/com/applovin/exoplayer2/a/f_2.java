package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

// Lightweight dispatch stubs replacing lambda subclasses.
// c selects the listener method that invoke() calls.
public final class f_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2
{
	public final int c;
	public final Object e;
	public final int d;

	/**
	 * index is stored in d and target in e. Mode 0 calls a_2.n, and any other value calls kn.M.
	 */
	public f_2(int index, int mode, Object target)
	{
		this.c = mode;
		this.e = target;
		this.d = index;
	}

	@Override
	public final void invoke(Object listener)
	{
		switch (c)
		{
			case 0:
				a_2.n((b_2.a_2) e, d, (b_2) listener);
				break;
			default:
				kn.M((x8_2.a_2) e, d, (x8_2) listener);
				break;
		}
	}
}
