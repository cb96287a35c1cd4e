/*
 * Records a view event only when a banner finishes loading; other ad events keep AdListener's
 * default behaviour.
 */
package devicesui;

import com.google.android.gms.ads.AdListener;

import tej.wifithiefdetector.ui.onlinedevices.OnlineDevicesFragment;

import utils.AppUtils;

/** The online-devices banner's listener: a shown banner is logged. */
public final class BannerAdListener extends AdListener {
    public final OnlineDevicesFragment fragment;

    public BannerAdListener(OnlineDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // getContext returns null once the fragment is detached, and logging needs a context, so a
        // late load is not logged.
        if (fragment.getContext() != null) {
            AppUtils.logEvent(fragment.getContext(), "online_devices_banner_view", "view");
        }
    }
}
