/*
 * Holds shared semantics key objects.
 */
package unnamed;

/** Semantics action keys (Compose's SemanticsActions). */
public final class SemanticsActions {
    public static final SemanticsKey scrollBy = new SemanticsKey("ScrollBy");

    private SemanticsActions() {
    }
}
