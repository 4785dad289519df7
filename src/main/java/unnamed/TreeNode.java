/*
 * A tree node whose name is read from its TextLabel's text, with a raw child list that starts
 * empty and that callers fill.
 */
package unnamed;

import java.util.ArrayList;

/** A node of a tree IR (mindmap, Salt tree): name and children in order. */
public class TreeNode implements PanelTitle, PanelModel {
    public final String name;
    public final ArrayList children = new ArrayList();
    /** The node's id (null: none; layouts then key it by its path) and its label (the name as a TextLabel). (s6) */
    public final String id;
    public final LabelSource label;

    /**
     * The name is wrapped in a new TextLabel and then read back as the name, so name and label
     * always agree.
     */
    public TreeNode(String name) {
        this(null, new TextLabel(name));
    }

    /** A tree IR node with an id (the Mermaid mindmap's nodes). (s6) */
    public TreeNode(String id, TextLabel label) {
        this.name = label.text;
        this.id = id;
        this.label = label;
    }
}
