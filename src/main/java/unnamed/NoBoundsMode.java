/*
 * A stateless marker for the panel's-own-bounds sampling mode; there is one instance, so tests can
 * compare it by identity.
 */
package unnamed;

/** Where a glass panel samples what lies behind it: the panel's own bounds (no fixed area). */
public final class NoBoundsMode {
    public static final NoBoundsMode INSTANCE = new NoBoundsMode();

    private NoBoundsMode() {
    }
}
