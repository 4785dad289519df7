/*
 * Holds one shared marker object that is compared by identity; its toString prints EMPTY.
 */
package unnamed;

/**
 * Marker values of the flow operators.
 */
public final class Sentinels {
    /** "Nothing seen yet": differs from every value, null included. */
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "EMPTY";
        }
    };

    private Sentinels() {
    }
}
