/*
 * Owns an ordered child list and keeps each child's parent fields in line with it. Every insert
 * first detaches the child from the ContainerNode it is listed in, then adds it here and sets its
 * parent fields through link; every removal clears them through unlink. The parent fields are
 * typed, so a child only points back here when this node is a ContainerNode or a ParentBlock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A markdown node with children (blocks holding blocks, and blocks or inlines holding inlines).
 * ContainerNode, wj0 and the block classes are its subclasses. Adding, replacing and removing a
 * child keeps the child's parent links (DocNode.parent, and Block.parent for block containers)
 * up to date.
 */
public class ParentNode extends Block {
    public final ArrayList<Node> children = new ArrayList<>();

    public ParentNode() {
    }

    @Override
    public ArrayList<Node> children() {
        return children;
    }

    @Override
    public ArrayList getChildren() {
        return children;
    }

    public void appendChild(Node child) {
        // detach removes the child from the list its DocNode.parent points to, so re-appending a
        // child of this ContainerNode moves it to the end rather than listing it twice.
        detach(child);
        children.add(child);
        link(child, this);
    }

    public void insertChild(int index, Node child) {
        detach(child);
        // The index is clamped to 0..size after detach, which may have shortened this list: with 3
        // children, index 7 appends and index -2 inserts first.
        children.add(Math.max(0, Math.min(index, children.size())), child);
        link(child, this);
    }

    public void replaceChild(Node old, Node replacement) {
        int index = children.indexOf(old);
        // Replacing a node that is not a child, or replacing a node with itself, changes nothing.
        if (index < 0) {
            return;
        }
        if (replacement == old) {
            return;
        }
        detach(replacement);
        // Looked up again because detaching replacement may have removed it from this same list:
        // in [r, a, old], removing r moves old from index 2 to 1.
        index = children.indexOf(old);
        children.set(index, replacement);
        unlink(old);
        link(replacement, this);
    }

    public void removeChild(Node child) {
        // Only a child that was really in the list is unlinked, so removing some other node leaves
        // its parent links alone.
        if (children.remove(child)) {
            unlink(child);
        }
    }

    public void closeBlock(Node child) {
        removeChild(child);
    }

    public void clearChildren() {
        // Every child is unlinked before the list is emptied, so no removed child still points
        // back here.
        for (Node child : children) {
            unlink(child);
        }
        children.clear();
    }

    public void appendChildren(List<? extends Node> nodes) {
        // Loops over a copy because appendChild detaches each node, which can remove it from nodes
        // itself when nodes is another container's child list.
        for (Node node : new ArrayList<Node>(nodes)) {
            appendChild(node);
        }
    }

    public final Node lastChild() {
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    public final Node firstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    /** Sets the parent links of child to parent. */
    public static void link(Node child, ParentNode parent) {
        // A DocNode gets this node as parent only when it is a ContainerNode, else null; a Block
        // likewise only when it is a ParentBlock. A child that is both gets both fields set.
        if (child instanceof DocNode) {
            ((DocNode) child).parent = parent instanceof ContainerNode ? (ContainerNode) parent : null;
        }
        if (child instanceof Block) {
            ((Block) child).parent = parent instanceof ParentBlock ? (ParentBlock) parent : null;
        }
    }

    static void unlink(Node child) {
        if (child instanceof DocNode) {
            ((DocNode) child).parent = null;
        }
        if (child instanceof Block) {
            ((Block) child).parent = null;
        }
    }

    /** Takes child out of the container it currently sits in, if any. */
    static void detach(Node child) {
        if (child instanceof DocNode) {
            // The old list is found only through DocNode.parent; a Block.parent link is just
            // cleared by unlink.
            ContainerNode old = ((DocNode) child).parent;
            if (old != null) {
                old.children.remove(child);
            }
        }
        unlink(child);
    }
}
