/*
 * Plain mutable int box that starts at zero and has no synchronization.
 */
package unnamed;

/** A mutable int (Kotlin's Ref.IntRef as a map value while counting). */
public final class IntCounter {
    public int value;
}
