package unnamed;

/**
 * An edge label under the name the use-case layout reads a relation's label by;
 * {@link DiagramLabel} (so every label value) extends it.
 */
public interface RelationDecoration {
}
