/*
 * Hands the value and composer straight to g32.F and returns its MutableValue.
 */
package unnamed;

/** rememberUpdatedState under the name LayoutLambda calls it by ({@link g32#F}). */
public final class Derived {
    private Derived() {
    }

    public static MutableValue rememberState(Object value, Object composer) {
        return g32.F(value, composer);
    }
}
