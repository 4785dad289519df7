/*
 * Single-method interface exposing a state's current value as an Object.
 */
package unnamed;

/** A snapshot state object (Compose's StateObject): a value that readers observe. */
public interface StateObject {
    Object getValue();
}
