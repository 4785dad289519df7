/*
 * Static forwards to UiModifiers; only layer builds its own element.
 */
package unnamed;

/** Drawing modifiers under the names some files use; see {@link UiModifiers}. */
public final class ModifierOps {
    private ModifierOps() {
    }

    public static Modifier background(UiModifier m, long color, Object shape) {
        return UiModifiers.background(m, color, shape);
    }

    public static Modifier clip(UiModifier m, Object shape) {
        return UiModifiers.clip(m, shape);
    }

    /** Clips to {@code shape}. */
    public static Modifier withShape(UiModifier m, Object shape) {
        // Makes the same call as clip, so the two names give identical results.
        return UiModifiers.clip(m, shape);
    }

    /** A graphics layer with default values (Compose's Modifier.graphicsLayer()). */
    public static Modifier layer(UiModifier m) {
        // A null modifier counts as empty. Alpha 1 keeps drawing opaque, so the layer by itself
        // changes no pixels.
        return (m != null ? m : ModifierCompanion.INSTANCE).then(GraphicsLayerElement.alpha(1f));
    }
}
