package unnamed;

/** A shape as a graphics layer's clip shape ({@link ShapeBase} is one); see {@link LayerShapes}. */
public interface LayerShape {
}
