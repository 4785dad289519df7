/*
 * A singleton size modifier that returns one fixed packed size constant, and whose applyTo does
 * nothing beyond a null check of the draw scope.
 */
package unnamed;

public final class UnspecifiedSize extends SizeModifier {
    public static final UnspecifiedSize INSTANCE;

    static {
        INSTANCE = new UnspecifiedSize();
    }

    @Override
    public final long getPackedSize() {
        return 9205357640488583168L;
    }

    @Override
    public final void applyTo(DrawScope value) {
        value.getClass();
    }
}
