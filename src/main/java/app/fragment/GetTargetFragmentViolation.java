/*
 * A target fragment violation raised when code reads a fragment's target. Its message names the
 * fragment involved.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class GetTargetFragmentViolation extends TargetFragmentViolation {
    public GetTargetFragmentViolation(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
