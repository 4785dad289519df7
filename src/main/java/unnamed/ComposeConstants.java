/*
 * Exposes the one shared companion instance as a static field; it has no instances of its own.
 */
package unnamed;

/** The layout-node companion under this name (Compose's ComposeUiNode.Companion); see {@link ComposeUiNodeCompanion}. */
public final class ComposeConstants {
    public static final ComposeUiNodeCompanion Companion = ComposeUiNodeCompanion.INSTANCE;

    private ComposeConstants() {
    }
}
