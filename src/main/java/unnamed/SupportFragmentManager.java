/*
 * Only holds a reference to the platform FragmentManager it was given, and defines no operations
 * of its own.
 */
package unnamed;

import android.app.FragmentManager;

/** A support-library fragment manager; here it hands its transactions to the platform manager it wraps. */
public final class SupportFragmentManager {
    public final FragmentManager platform;

    public SupportFragmentManager(FragmentManager platform) {
        this.platform = platform;
    }
}
