/*
 * Base for a handle whose Impl exposes saveState as its saved-state provider.
 */
package unnamed;

import android.os.Bundle;

/**
 * A view model's SavedStateHandle as the handles provider reads it: impl.savedStateProvider saves
 * the handle's values (saveState). {@link jg4} is the handle.
 */
public abstract class StateHandle {
    /** The handle's implementation part: what saves it. */
    public static final class Impl {
        public final BundleSaver savedStateProvider;

        public Impl(BundleSaver savedStateProvider) {
            this.savedStateProvider = savedStateProvider;
        }
    }

    /**
     * Bound through a method reference, so the provider calls the subclass's saveState. It is
     * created during base construction, before subclass fields are set.
     */
    public final Impl impl = new Impl(this::saveState);

    public abstract Bundle saveState();
}
