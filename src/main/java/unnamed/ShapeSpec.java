package unnamed;

/** A name for a shape; see {@link ShapeBase}. */
public interface ShapeSpec {
}
