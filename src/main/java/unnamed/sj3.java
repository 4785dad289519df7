/*
 * Gives Pair a short-named subclass whose constructor passes both values through.
 */
package unnamed;

/** A pair under the name some files use (fields a and b, also first and second); it is a {@link Pair}. */
public class sj3<A, B> extends Pair<A, B> {
    public sj3(A a, B b) {
        super(a, b);
    }
}
