/*
 * Node carrying a mutable NodeState and an active flag.
 */
package unnamed;

public final class DiagramEditorState extends BaseNode {
    public NodeState state;
    public boolean active;
}
