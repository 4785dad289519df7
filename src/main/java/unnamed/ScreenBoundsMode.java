/*
 * A stateless singleton: INSTANCE is the only value, so comparing by identity is enough.
 */
package unnamed;

/** Where a glass panel samples what lies behind it: the whole screen. */
public final class ScreenBoundsMode {
    public static final ScreenBoundsMode INSTANCE = new ScreenBoundsMode();

    private ScreenBoundsMode() {
    }
}
