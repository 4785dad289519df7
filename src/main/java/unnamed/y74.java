/*
 * Lets lambdas share and change one long, and toString prints only the number.
 */
package unnamed;

/**
 * A long variable shared with lambdas (kotlin's Ref.LongRef): a is its value.
 */
public final class y74 {
    public long a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
