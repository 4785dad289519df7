/*
 * Adds nothing to KeySet; only its type and name differ.
 */
package unnamed;

/** A mutable scatter set of objects (androidx MutableScatterSet): elements and metadata as in {@link KeySet}. */
public class ObjectSet extends KeySet {
    public ObjectSet() {
    }
}
