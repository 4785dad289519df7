/*
 * Exposes the one ComposeUiNodeCompanion.INSTANCE as a static constant named companion.
 */
package unnamed;

/** A holder of ComposeUiNode.Companion under another name. */
public final class UiNodeDefaults {
    public static final ComposeUiNodeCompanion companion = ComposeUiNodeCompanion.INSTANCE;

    private UiNodeDefaults() {
    }
}
