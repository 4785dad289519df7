/*
 * Single-method contract: save returns the Bundle holding whatever state the implementor keeps.
 */
package unnamed;

import android.os.Bundle;

/** Saves one thing's state into a Bundle (a SavedStateHandle's saved-state provider). */
public interface BundleSaver {
    Bundle save();
}
