package unnamed;

/** A tree IR's root as DiagramRenderer kind 23 draws it: a {@link TreeNode}. */
public interface PanelModel {
}
