/*
 * Keeps a target and a payload from construction, and when invoke gets a listener it casts all
 * three and passes them to one static helper picked by the mode in c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.m.o_2;
import com.yandex.mobile.ads.impl.e81;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

// Lightweight dispatch stubs replacing lambda subclasses.
// c selects the listener method that invoke() calls.
public final class a0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2
{
	public final int c;
	public final Object d;
	public final Object e;

	public a0_2(Object target, int mode, Object payload)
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
				a_2.v((b_2.a_2) d, (o_2) e, (b_2) listener);
				break;
			case 1:
				kn.D((x8_2.a_2) d, (e81) e, (x8_2) listener);
				break;
			// Every mode other than 0 and 1 comes here, and e is cast to Exception.
			default:
				kn.Y((x8_2.a_2) d, (Exception) e, (x8_2) listener);
				break;
		}
	}
}
