/*
 * Holds a mindmap's root node and its diagnostics. toTree converts a collected node tree into the
 * tree IR depth first, keeping each node's child order.
 */
package unnamed;

/** A Mermaid mindmap being collected: its root (null until the first node) and diagnostics. */
public class MindmapModel {
    public MindmapNode root;
    public final DiagnosticSink diagnostics = new DiagnosticSink();

    /** The tree IR node of a mindmap node and its descendants (id kept, text as name and label). */
    public static TreeNode toTree(MindmapNode node) {
        TreeNode out = new TreeNode(node.id, new TextLabel(node.text));
        // The raw children list is cast element by element, and the recursion goes as deep as the
        // tree does.
        for (Object child : node.children) {
            out.children.add(toTree((MindmapNode) child));
        }
        return out;
    }
}
