package unnamed;

/** A node shape under the name some layouts use; every shape value is a {@link NodeShape}, which extends this. */
public interface NodeShapeType extends ElementKind {
}
