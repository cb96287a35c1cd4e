package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import viewinsets.InsetsListener;
import viewinsets.ViewInsetsHelper;
import viewinsets.WindowInsetsData;

/**
 * Lets each page of the pager see the full window insets, instead of only what earlier pages left
 * over.
 */
public final class PagerInsetsListener implements InsetsListener {
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    /**
     * Reused across calls, so it holds only the latest result.
     */
    public final Rect insets;

    @Override
    public final WindowInsetsData onApplyInsets(View v, WindowInsetsData originalInsets) {
        var insets = ViewInsetsHelper.applyInsets(v, originalInsets);
        // Once the pager itself consumes the insets, the children are not visited.
        if (insets.impl.isConsumed()) return insets;
        this.insets.left = insets.getLeft();
        this.insets.top = insets.getTop();
        this.insets.right = insets.getRight();
        this.insets.bottom = insets.getBottom();
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the same pager insets, not the insets remaining after earlier
            // children.
            var childInsets = ViewInsetsHelper.dispatchInsets(
                    pager.getChildAt(i), insets);

            // Keeps the smallest value per side. With top 24 and children reporting 24 and 0, the
            // result is 0. With no children, the pager's own values are returned.
            this.insets.left = Math.min(childInsets.getLeft(), this.insets.left);
            this.insets.top = Math.min(childInsets.getTop(), this.insets.top);
            this.insets.right = Math.min(childInsets.getRight(), this.insets.right);
            this.insets.bottom = Math.min(childInsets.getBottom(), this.insets.bottom);
        }
        return insets.replace(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
    }
}
