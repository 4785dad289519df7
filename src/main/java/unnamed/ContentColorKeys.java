/*
 * Exposes the content colour composition local through one field, so every read goes through the
 * same key object.
 */
package unnamed;

/** The content colour local (Material's LocalContentColor; its value is a packed colour Long: read it with ColorOps.unbox). */
public final class ContentColorKeys {
    public static final CompositionLocal contentColor = UiLocals.LocalContentColor;

    private ContentColorKeys() {
    }
}
