package unnamed;

/** A destination for bytes (Okio's Sink); the type a {@link BufferSource} drains into. */
public interface ByteSink {
}
