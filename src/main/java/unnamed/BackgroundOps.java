/*
 * Forwards to UiModifiers.background with the same receiver, colour and shape, adding nothing.
 */
package unnamed;

/** The background modifier under the name RankUtil uses. */
public final class BackgroundOps {
    private BackgroundOps() {
    }

    public static Modifier background(UiModifier m, long color, Object shape) {
        return UiModifiers.background(m, color, shape);
    }
}
