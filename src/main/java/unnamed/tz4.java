package unnamed;

/** A CompositionLocal under this name; the objects are {@link CompositionLocal}s. */
public interface tz4 {
}
