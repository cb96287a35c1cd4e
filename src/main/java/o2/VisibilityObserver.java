package o2;

import android.view.View;

import androidx.lifecycle.Observer;

/** Shows the progress layout while loading, and the two plan layouts once loaded. */
public final class VisibilityObserver implements Observer<Boolean> {
    public final View c;
    public final View d;
    public final View e;

    public VisibilityObserver(View first, View second, View progress) {
        this.c = first;
        this.d = second;
        this.e = progress;
    }

    @Override
    public final void onChanged(Boolean loading) {
        c.setVisibility(loading ? View.GONE : View.VISIBLE);
        d.setVisibility(loading ? View.GONE : View.VISIBLE);
        e.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
