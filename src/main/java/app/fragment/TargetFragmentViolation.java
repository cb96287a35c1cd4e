package app.fragment;

import androidx.fragment.app.Fragment;

import runtime.NullChecks;

/**
 * Common base that groups the get and set target-fragment violations.
 */
public abstract class TargetFragmentViolation extends FragmentViolation {
    public TargetFragmentViolation(Fragment fragment, String message) {
        super(fragment, message);
        NullChecks.checkNotNullParameter(fragment, "fragment");
    }
}
