package app.fragment;

import androidx.fragment.app.Fragment;

import runtime.NullChecks;

/**
 * Unchecked, so it can be thrown from Runnable.run. The fragment is always non-null once
 * constructed.
 */
public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        NullChecks.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
