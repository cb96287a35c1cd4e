package app.fragment;

import androidx.fragment.app.Fragment;

import runtime.NullChecks;

/**
 * Raised when a fragment's target fragment is read.
 */
public final class GetTargetFragmentViolation extends TargetFragmentViolation {
    public GetTargetFragmentViolation(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
        NullChecks.checkNotNullParameter(fragment, "fragment");
    }
}
