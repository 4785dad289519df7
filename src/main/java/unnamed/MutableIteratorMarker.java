package unnamed;

/** Marks an iterator that supports remove() (Kotlin's KMutableIterator marker). */
public interface MutableIteratorMarker {
}
