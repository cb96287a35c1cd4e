package premium;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the premium-helper SDK's entry point (not served): no ads are shown and nothing is
 * bought here, so isPremium() answers false unless a test's own call sets it.
 */
public final class Premium {
    public static final Companion Companion = new Companion();
    private static final Premium INSTANCE = new Premium();

    public final Analytics analytics = new Analytics();
    private boolean premium;

    public boolean isPremium() {
        return premium;
    }

    /** For tests only: the stand-in never makes a user premium by itself. */
    public void setPremiumForTest(boolean premium) {
        this.premium = premium;
    }

    /** The SDK's interstitial on leaving or finishing a screen: no ad is served here. */
    public void showInterstitialAd(Activity activity) {
        Log.d("Premium", "no interstitial for " + activity.getClass().getSimpleName());
    }

    public static final class Companion {
        public Premium getInstance() {
            return INSTANCE;
        }
    }

    /** The SDK's analytics: events are logged, not sent. */
    public static final class Analytics {
        public void sendEvent(String name, Bundle... params) {
            Log.d("Analytics", name);
        }
    }
}
