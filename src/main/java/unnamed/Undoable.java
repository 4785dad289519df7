/*
 * A single operation, clear, which takes a cause object of any type.
 */
package unnamed;

/** Something with a history that can be cleared (FieldSelector 24 clears it with no cause). */
public interface Undoable {
    void clear(Object cause);
}
