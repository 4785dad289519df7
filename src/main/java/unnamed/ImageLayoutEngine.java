package unnamed;

/** A layout engine for {@link ImageDiagram} under the name the layout pool casts its receiver to (variant 15). */
public interface ImageLayoutEngine extends LayoutAlgorithm {
}
