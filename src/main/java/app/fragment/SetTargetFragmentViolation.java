/*
 * A target fragment violation for setting a preference fragment as the target. The message always
 * states request code 0, whatever code was used.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetTargetFragmentViolation extends TargetFragmentViolation {
    public SetTargetFragmentViolation(Fragment fragment, androidx.preference.PreferenceFragmentCompat targetFragment) {
        super(fragment, "Attempting to set target fragment " + targetFragment
                + " with request code 0"
                + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
