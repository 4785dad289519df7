package unnamed;

/**
 * Marks a map that may be built up in place (Kotlin's mutable-map marker). ExtendedMap joins it
 * with java.util.Map; the members are Map's.
 */
public interface BuilderMap {
}
