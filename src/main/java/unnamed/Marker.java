package unnamed;

/** Marks a Kotlin read-only collection seen from Java (kotlin KMappedMarker). */
public interface Marker extends f82 {
}
