package unnamed;

/** A layout-node setter under this name (the update-node block a node runs on every pass); {@link LayoutNodeSetter} implements it. */
public interface NodeCallback {
}
