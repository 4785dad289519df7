package unnamed;

/** A layout-node setter name; every LayoutNodeSetter is one. */
public interface NodeSetter {
}
