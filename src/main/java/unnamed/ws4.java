/*
 * Boxes a packed size value and offers static helpers that work on the raw long.
 */
package unnamed;

/** Compose's Size under its short name: the boxed size, a equals, f toString. */
public class ws4 extends PackedSize {
    public ws4(long packed) {
        super(packed);
    }

    /** Whether the two packed sizes are the same. */
    public static boolean a(long first, long second) {
        // Plain long comparison: two sizes match only when both packed dimensions are
        // bit-identical.
        return first == second;
    }

    /** "Size(w, h)", or "Size.Unspecified". */
    public static String f(long size) {
        return PackedSize.describe(size);
    }
}
