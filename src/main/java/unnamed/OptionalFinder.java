/*
 * Implementations return null when the key has no value.
 */
package unnamed;

/** Looks a value up by key: the value, or null when there is none (LayoutRenderer wraps it in an Optional). */
public interface OptionalFinder {
    Object findOptional(Object key);
}
