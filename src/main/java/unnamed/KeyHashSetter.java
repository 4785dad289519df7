package unnamed;

/** A layout-node setter name (the composite-key-hash setter, ComposeUiNode.SetCompositeKeyHash); every LayoutNodeSetter is one. */
public interface KeyHashSetter {
}
