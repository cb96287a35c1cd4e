/*
 * Switches three views from one Boolean: true hides both plan layouts and shows the progress view,
 * false does the reverse, using GONE so hidden views take no space.
 */
package o2;

import android.view.View;

import androidx.lifecycle.Observer;

/** Shows the progress layout while loading, and the two plan layouts once loaded. */
public final class VisibilityObserver implements Observer<Boolean> {
    public final View first;
    public final View second;
    public final View progress;

    public VisibilityObserver(View first, View second, View progress) {
        this.first = first;
        this.second = second;
        this.progress = progress;
    }

    @Override
    public final void onChanged(Boolean loading) {
        first.setVisibility(loading ? View.GONE : View.VISIBLE);
        second.setVisibility(loading ? View.GONE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
