/*
 * Mixes an abstract base for descriptor kinds with static forwarders for text editing, painter
 * loading and image display; the forwarders keep no state.
 */
package unnamed;

/**
 * The kind of a descriptor (kotlinx.serialization SerialKind) under its short name; FlagUtils is
 * the full class. Other areas keep unrelated static helpers here.
 */
public abstract class r02 {

    /** Puts a text edit's cursor at the end of its text (added by chat). */
    public static void K(i85 buffer) {
        // The buffer is changed in place, and nothing is returned.
        buffer.placeCursorAtEnd();
    }

    /** painterResource(id) (compose-ui). */
    public static ResourcePainter J(int id, int changed, Object composer) {
        // Only the id and the composer reach painterResource; the result is the ResourcePainter it
        // returns.
        return UiImages.painterResource(id, composer);
    }

    /**
     * AsyncImage(model, modifier, contentScale, placeholderColor, errorColor, alignment,
     * crossfadeMillis, shape, blur) (screens): see {@link AppWidgets#asyncImage}.
     */
    public static void c(Object model, UiModifier modifier, Object contentScale, long placeholderColor, long errorColor, Object alignment,
            long crossfade, Object shape, boolean blur, Object composer, int changed, int mask) {
        // Mask value 128 marks the shape as absent, so null goes to asyncImage in its place. With
        // mask 128, any shape passed in is dropped; without that bit it is forwarded as is.
        AppWidgets.asyncImage(model, modifier, contentScale, (mask & 128) != 0 ? null : shape, composer);
    }
}
