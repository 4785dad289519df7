/*
 * Key whose identity depends on kind: kind 22 resolves to SavedStateHandles.DEFAULT_ARGS_KEY, so
 * it equals that key and uses its hash code, while any other kind resolves to itself and equals
 * only itself. l hex-decodes text through okio into a g10.
 */
package unnamed;

/**
 * A creation-parameter key under this short name, by kind. Kind 22: the default-arguments key; it
 * matches SavedStateHandles.DEFAULT_ARGS_KEY (equals and hashCode are that key's).
 */
public final class t51 {
    public final int kind;
    private final Object key;

    public t51(int kind) {
        this.kind = kind;
        this.key = kind == 22 ? SavedStateHandles.DEFAULT_ARGS_KEY : this;
    }

    @Override
    public boolean equals(Object other) {
        // Two kind-22 keys are equal because both hold the same DEFAULT_ARGS_KEY object.
        return other == this || other == key || other instanceof t51 && ((t51) other).key == key;
    }

    @Override
    public int hashCode() {
        return key == this ? System.identityHashCode(this) : key.hashCode();
    }

    /** The byte string of a hexadecimal text (okio's decodeHex). (lib) */
    public static g10 l(String hex) {
        return new g10(okio.ByteString.decodeHex(hex));
    }
}
