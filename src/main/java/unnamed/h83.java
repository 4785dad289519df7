/*
 * Extends wy4 with setValue, the only member this interface declares itself.
 */
package unnamed;

/** A mutable state under its short name (MutableState). */
public interface h83 extends wy4 {
    void setValue(Object value);
}
