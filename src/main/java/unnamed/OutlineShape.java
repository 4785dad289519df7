package unnamed;

/** A shape under this name (the outline of a bordered box); the objects are {@link ShapeBase}s. */
public interface OutlineShape {
}
