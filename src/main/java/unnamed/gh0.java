/*
 * Non-instantiable holder that exposes the ComposeUiNode companion singleton as the static field
 * c0.
 */
package unnamed;

/** Short-named holder of ComposeUiNode.Companion. */
public final class gh0 {
    public static final ComposeUiNodeCompanion c0 = ComposeUiNodeCompanion.INSTANCE;

    private gh0() {
    }
}
