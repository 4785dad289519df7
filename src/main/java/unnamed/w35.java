/*
 * Plays two roles chosen by the constructor: an initializer makes a once-computed lazy holder read
 * by o, and an int makes a key whose equality and hash follow an inner key object; the static l
 * builds a view-model provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Multi-role short name. Lazy-holder role (media): new w35(initializer) makes its value on the
 * first o() (synchronized, once) and returns the same value afterwards. Key role (grab2): new
 * w35(22) is the ViewModelStoreOwner creation key; it matches
 * SavedStateHandles.VIEW_MODEL_STORE_OWNER_KEY (equals and hashCode are that key's). l(owner,
 * factory, mask) makes a view-model provider (sq5).
 */
public final class w35 {
    private final LazyValue lazy;

    public w35(Function0 initializer) {
        this.lazy = new LazyValue(initializer);
        this.key = null;
    }

    // ---- key role (grab2) ----
    private final Object key;

    public w35(int kind) {
        this.lazy = null;
        // Only kind 22 maps to the shared owner key; any other kind gets a fresh object, so such
        // keys equal only themselves.
        this.key = kind == 22 ? SavedStateHandles.VIEW_MODEL_STORE_OWNER_KEY : new Object();
    }

    @Override
    public boolean equals(Object other) {
        if (key == null) {
            return other == this;
        }
        // Matching the raw key as well lets a lookup with
        // SavedStateHandles.VIEW_MODEL_STORE_OWNER_KEY itself succeed; hashCode returns that key's
        // hash to agree.
        return other == this || other == key || other instanceof w35 && ((w35) other).key == key;
    }

    @Override
    public int hashCode() {
        return key == null ? System.identityHashCode(this) : key.hashCode();
    }

    /**
     * A view-model provider for owner (ViewModelProvider(owner, factory, extras)); mask bit 4: the
     * extras are the owner's defaults (br1.e()) or empty.
     */
    public static sq5 l(wq5 owner, ViewModelFactory factory, int mask) {
        c73 extras = owner instanceof br1 ? ((br1) owner).e() : nn0.b;
        return new sq5(owner, factory, extras);
    }

    @SuppressWarnings("unchecked")
    public <T> T o() {
        // Only instances built with an initializer have a lazy value; key-role instances hold null
        // here, so o is for the lazy role alone.
        return (T) lazy.getValue();
    }
}
