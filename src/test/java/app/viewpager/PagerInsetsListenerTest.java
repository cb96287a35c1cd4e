/*
 * Checks PagerInsetsListener on a ViewPager with two child views whose insets listeners record
 * what they receive and consume different amounts. Every child must see the pager's original
 * insets, and the result must be the per-side minimum of what the children return.
 */
package app.viewpager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {
    @Test
    public void everyPageGetsThePagerInsetsAndTheSmallestPerSideIsReturned() {
        ViewPager pager = new ViewPager(ApplicationProvider.getApplicationContext());
        WindowInsetsCompat[] seen = new WindowInsetsCompat[2];
        // Left, top, right and bottom insets that each child returns. The per-side minimum is left
        // min(10,5)=5, top min(0,24)=0, right 10 and bottom min(48,30)=30, which the last
        // assertion expects.
        int[][] pages = {{10, 0, 10, 48}, {5, 24, 10, 30}};
        for (int i = 0; i < 2; i++) {
            int[] page = pages[i];
            // Effectively final copies for the lambda, which cannot capture the changing loop
            // variable.
            int index = i;
            View child = new View(pager.getContext());
            ViewCompat.setOnApplyWindowInsetsListener(child, (v, insets) -> {
                seen[index] = insets;
                return insets.replaceSystemWindowInsets(page[0], page[1], page[2], page[3]);
            });
            pager.addView(child);
        }
        WindowInsetsCompat given = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 24, 10, 48)).build();

        WindowInsetsCompat result = new PagerInsetsListener(pager).onApplyWindowInsets(pager, given);

        for (WindowInsetsCompat insets : seen) {
            // Each child sees the full given insets, not what the child before it returned, so
            // every page gets the same input.
            assertEquals(Insets.of(10, 24, 10, 48), insets.getSystemWindowInsets());
        }
        assertEquals(Insets.of(5, 0, 10, 30), result.getSystemWindowInsets());
    }
}
