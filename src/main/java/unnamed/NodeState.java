package unnamed;

/** The state a {@link DiagramEditorState} node holds; the first commit calls no member of it. */
public interface NodeState {
}
