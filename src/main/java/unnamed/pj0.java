/*
 * Base for values that wrap one packed long, with a static reader that takes the maximum height
 * out of packed constraints.
 */
package unnamed;

/**
 * Short name for boxed {@link Constraints}: {@code a} is the packed value; {@code g} gives the
 * maximum height. Instances are {@link Constraints}.
 */
public abstract class pj0 {
    public final long a;

    protected pj0(long packed) {
        this.a = packed;
    }

    public static int g(long constraints) {
        return Constraints.maxHeight(constraints);
    }
}
