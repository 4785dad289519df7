package unnamed;

/** A layout-node setter name (the composite-key-hash setter); every LayoutNodeSetter is one. */
public interface CompositeKeySetter {
}
