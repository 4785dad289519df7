package unnamed;

/**
 * A name some files give a modifier node (a node living in a layout node's modifier chain); all the
 * work is in {@link InputNodeBase}. The layout node itself is {@link LayoutTreeNode}.
 */
public abstract class LayoutNode extends NodeBase {
    /** A job the node has pending, if any; an update that reuses the node cancels it and clears this (SettingsUpdateTask). */
    public CancellableTask appContext;
}
