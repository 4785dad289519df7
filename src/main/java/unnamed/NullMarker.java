/*
 * A single marker instance that stands for null inside a state cell. Its toString prints NULL, and
 * the private constructor leaves DEFAULT as the only instance.
 */
package unnamed;

/** The value a state cell stores for null (kotlinx StateFlow's NULL symbol): StateCell.updateValue maps it back to null. */
public final class NullMarker {
    public static final NullMarker DEFAULT = new NullMarker();

    private NullMarker() {
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
