/*
 * Equality and hashing use the int alone, so new ax1(7) equals any other ax1(7) and hashes to 7.
 */
package unnamed;

/** Compose's ImeAction boxed under its short name: a = the action's value (Default 1, None 0, Go 2, Search 3, Send 4, Previous 5, Next 6, Done 7). */
public final class ax1 {
    public final int a;

    public ax1(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ax1 && ((ax1) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
