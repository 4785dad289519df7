/*
 * Mutable single-value box whose toString shows the held value, printing null when it holds none.
 */
package unnamed;

/**
 * A variable shared with lambdas (kotlin's Ref.ObjectRef): a is its value.
 */
public final class z74 {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
