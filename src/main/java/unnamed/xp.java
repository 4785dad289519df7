package unnamed;

/** A name for a painter; see {@link PainterCore}. */
public interface xp {
}
