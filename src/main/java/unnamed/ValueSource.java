package unnamed;

/** A value given on request (a Kotlin () -> T). */
public interface ValueSource {
    Object get();
}
