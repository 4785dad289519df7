package unnamed;

/** Short name for a shape outline; see {@link ShapeOutline}. */
public interface b52 {
}
