/*
 * Window insets handler for a view pager. It first lets the pager apply the insets itself and
 * stops if they were consumed. Otherwise it gives the same full insets to each child and keeps,
 * for each side, the smallest remaining value any child returns. It then reports those minima as
 * the pager's system window insets. For example, with a top inset of 48, if one child returns 0
 * and another returns 48, the pager reports 0.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    /**
     * A scratch rectangle reused on every call. It is overwritten before use, so values from an
     * earlier pass do not carry over.
     */
    public final Rect insets;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        var insets = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (insets.isConsumed()) return insets;
        this.insets.left = insets.getSystemWindowInsetLeft();
        this.insets.top = insets.getSystemWindowInsetTop();
        this.insets.right = insets.getSystemWindowInsetRight();
        this.insets.bottom = insets.getSystemWindowInsetBottom();
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child gets the pager's full insets, not what an earlier child left over.
            var childInsets = ViewCompat.dispatchApplyWindowInsets(
                    pager.getChildAt(i), insets);

            // Taking the minimum means the least space any child left on a side is what the pager
            // passes on.
            this.insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), this.insets.left);
            this.insets.top = Math.min(childInsets.getSystemWindowInsetTop(), this.insets.top);
            this.insets.right = Math.min(childInsets.getSystemWindowInsetRight(), this.insets.right);
            this.insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), this.insets.bottom);
        }
        return insets.replaceSystemWindowInsets(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
    }
}
