package unnamed;

/** Marks a Kotlin read-only collection or entry type seen from Java (kotlin KMappedMarker). */
public interface f82 {
}
