package unnamed;

/** A set of byte strings a {@link BufferSource} can pick the next match from (Okio's Options). */
public interface SelectOptions {
}
