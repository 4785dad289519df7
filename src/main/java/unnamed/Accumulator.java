/*
 * Has no constructor logic: value starts null, and callers read and assign it directly.
 */
package unnamed;

/**
 * A variable shared between a function and the lambdas it makes (Kotlin's Ref.ObjectRef).
 */
public final class Accumulator {
    public Object value;
}
