package unnamed;

import java.util.ArrayList;

/** A node of a tree IR (mindmap, Salt tree): name and children in order. */
public class TreeNode implements PanelTitle {
    public final String name;
    public final ArrayList children = new ArrayList();

    public TreeNode(String name) {
        this.name = name;
    }
}
