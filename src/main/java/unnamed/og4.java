/*
 * Lets a component hand over a Bundle to be written when state is saved.
 */
package unnamed;

import android.os.Bundle;

/** Gives the state to save under its key in a SavedStateRegistry (savedstate's SavedStateProvider). */
public interface og4 {
    Bundle saveState();
}
