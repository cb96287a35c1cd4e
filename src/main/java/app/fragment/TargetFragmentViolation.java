/*
 * An abstract base for violations about a fragment's target. It adds no state and only passes the
 * fragment and message up.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class TargetFragmentViolation extends FragmentViolation {
    public TargetFragmentViolation(Fragment fragment, String message) {
        super(fragment, message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
