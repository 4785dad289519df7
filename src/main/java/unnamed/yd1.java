/*
 * Exposes Fill.INSTANCE as q, and the class cannot be instantiated.
 */
package unnamed;

/** Short-named holder of draw styles: q = Fill. */
public final class yd1 {
    public static final Fill q = Fill.INSTANCE;

    private yd1() {
    }
}
