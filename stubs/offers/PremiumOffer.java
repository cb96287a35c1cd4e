package offers;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the premium-helper SDK's premium offer: nothing can be bought here, so it only tells
 * the user that the offer was asked for, and from where.
 */
public final class PremiumOffer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void show(Activity activity, String source, int theme) {
            Toast.makeText(activity, "Premium offer (" + source + ")", Toast.LENGTH_SHORT).show();
        }
    }
}
