/*
 * A violation for reusing a fragment. Its message holds both the fragment and its previous ID, and
 * neither argument may be null.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReuseFragmentViolation extends FragmentViolation {
    public ReuseFragmentViolation(Fragment fragment, String previousFragmentId) {

        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID "
                + previousFragmentId);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
    }
}
