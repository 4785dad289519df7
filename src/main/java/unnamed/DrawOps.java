/*
 * Forwards drawBehind to UiModifiers unchanged; the draw block travels as an untyped Object.
 */
package unnamed;

/** Drawing modifiers under the name RankUtil uses. */
public final class DrawOps {
    private DrawOps() {
    }

    /** m with draw (a function of the DrawScope) drawn behind its content. */
    public static Modifier drawBehind(UiModifier m, Object draw) {
        return UiModifiers.drawBehind(m, draw);
    }
}
