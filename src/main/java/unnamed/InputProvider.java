/*
 * Single-method source of a value, taking no arguments and declaring no checked exceptions.
 */
package unnamed;

/** A pipeline stage that provides a value. */
public interface InputProvider {
    Object provide();
}
