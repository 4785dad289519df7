package unnamed;

/** A name for a brush; see {@link Brush}. */
public interface BrushSpec {
}
