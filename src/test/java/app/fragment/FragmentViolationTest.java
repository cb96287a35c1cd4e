/*
 * Checks the messages and null handling of three fragment violation types built around a plain
 * Fragment: getting a target, reusing a fragment under a previous ID, and setting a target,
 * including a null target. The tests run under Robolectric.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentViolationTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own fragment.
     */
    Fragment fragment = new Fragment();

    @Test
    public void messagesNameTheFragmentAndWhatWasAttempted() {
        assertEquals("Attempting to get target fragment from fragment " + fragment,
                new GetTargetFragmentViolation(fragment).getMessage());
        // The message quotes the previous ID as given, and the fragment field holds the very same
        // instance.
        ReuseFragmentViolation reuse = new ReuseFragmentViolation(fragment, "f1");
        assertEquals("Attempting to reuse fragment " + fragment + " with previous ID f1", reuse.getMessage());
        assertSame(fragment, reuse.fragment);
        // Anonymous subclass, because PreferenceFragmentCompat is abstract and needs
        // onCreatePreferences filled in.
        PreferenceFragmentCompat target = new PreferenceFragmentCompat() {
            @Override
            public void onCreatePreferences(android.os.Bundle state, String key) {
            }
        };
        // No request code is passed, so the message reports 0, and the target appears through its
        // toString.
        assertEquals("Attempting to set target fragment " + target + " with request code 0 for fragment " + fragment,
                new SetTargetFragmentViolation(fragment, target).getMessage());
        // A null target is accepted and printed as null, unlike the null fragment and null
        // previous ID refused below.
        assertEquals("Attempting to set target fragment null with request code 0 for fragment " + fragment,
                new SetTargetFragmentViolation(fragment, null).getMessage());
    }

    @Test(expected = NullPointerException.class)
    public void aMissingFragmentIsRefused() {
        // Constructing the violation alone must throw; no message is read.
        new GetTargetFragmentViolation(null);
    }

    @Test(expected = NullPointerException.class)
    public void aMissingPreviousIdIsRefused() {
        new ReuseFragmentViolation(fragment, null);
    }
}
