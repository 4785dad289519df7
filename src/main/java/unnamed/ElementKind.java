package unnamed;

/** The shape of a node under the name most files use; every shape value is a {@link NodeShape}. */
public interface ElementKind {
    /** The shape's name ("box", "circle", "octagon", ...). */
    String shapeName();
}
