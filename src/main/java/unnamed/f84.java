/*
 * Makes a creation-parameter key whose identity depends on its kind.
 */
package unnamed;

/**
 * A creation-parameter key under this short name, by kind. Kind 22: the SavedStateRegistryOwner
 * key; it matches SavedStateHandles.SAVED_STATE_REGISTRY_OWNER_KEY (equals and hashCode are that
 * key's), so extras built with app's keys are found with it.
 */
public final class f84 {
    public final int kind;
    private final Object key;

    public f84(int kind) {
        this.kind = kind;
        // Kind 22 takes the shared library key. Every other kind keys on this object itself, so
        // such keys equal only themselves.
        this.key = kind == 22 ? SavedStateHandles.SAVED_STATE_REGISTRY_OWNER_KEY : this;
    }

    @Override
    public boolean equals(Object other) {
        // The library key object matches too, and hashCode gives the same hash for both forms, so
        // a lookup with either finds the entry.
        return other == this || other == key || other instanceof f84 && ((f84) other).key == key;
    }

    @Override
    public int hashCode() {
        return key == this ? System.identityHashCode(this) : key.hashCode();
    }
}
