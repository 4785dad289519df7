package unnamed;

/** Marks a collection or iterator as read-only (Kotlin's KMappedMarker). Declares no members. */
public interface ReadOnlyMarker {
}
