package unnamed;

/** Another name of the Modifier.Node root ({@link InputNodeBase}); DiagramEditorState extends it. */
public abstract class BaseNode extends ModifierNode {
}
