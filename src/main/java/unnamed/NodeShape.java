/*
 * Gives shapes a common type and two converters. named maps text to a shape object through
 * NamedShape.forName, and of normalises a value that is typed only as Object.
 */
package unnamed;

/**
 * The outline a node is drawn with. The shape objects are small classes (DefaultShape = box,
 * RoundedShape, CircleShape.INSTANCE, DiamondShape, CylinderShape, ActorKind, ...), all
 * {@link NamedShape}s; a shape named by text is {@link NodeShape#named}.
 */
public interface NodeShape extends ElementKind, NodeShapeType {
    NodeShape DEFAULT = DefaultShape.INSTANCE;

    /** The shape object for a name, or a plain named shape when no object has that name. */
    static NodeShape named(String name) {
        return NamedShape.forName(name);
    }

    /** A shape held under another type (null stays null, anything else that is no shape gives the box). */
    static NodeShape of(Object shape) {
        if (shape == null || shape instanceof NodeShape) {
            // Example: a RoundedShape passes through unchanged, an ElementKind that is not a
            // NodeShape is converted by its shapeName, and a String falls back to the box.
            return (NodeShape) shape;
        }
        if (shape instanceof ElementKind) {
            return named(((ElementKind) shape).shapeName());
        }
        return DefaultShape.INSTANCE;
    }
}
