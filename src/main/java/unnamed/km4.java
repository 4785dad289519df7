/*
 * Re-exports three semantics action keys as constants. Each holds the same string object as its
 * SemanticsKeys counterpart, read when this class initialises.
 */
package unnamed;

/** Semantics action keys (Compose's SemanticsActions) under their short names; see {@link SemanticsKeys}. */
public final class km4 {
    private km4() {
    }

    public static final String t = SemanticsKeys.EXPAND;
    public static final String u = SemanticsKeys.COLLAPSE;
    public static final String v = SemanticsKeys.DISMISS;
}
