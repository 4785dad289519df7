package unnamed;

/** A shape to clip to under this name; the objects are compose-ui's shapes ({@link ShapeBase} implements it). */
public interface ClipShape {
}
