/*
 * A math node that pairs an optional base with scripted items; each item is a Pair whose first
 * element picks superscript (Boolean.TRUE) or subscript and whose second is the item's node.
 * children and withChildren must walk the same order, base first and then each non-null item node,
 * because withChildren takes the new children back by position through a cursor. Both
 * withSourceRange and withChildren build new nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with a list of indices (\\tensor, \\indices): each item (superscript?, node). */
public class ListNode extends MathNode {
    public final Node base;
    public final List items;
    public final SourceRange2 range;

    public ListNode(Node base, List items, SourceRange2 range) {
        this.base = base;
        this.items = items;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ListNode(base, items, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        if (base != null) {
            out.add(base);
        }
        for (Object item : items) {
            // Each item must be a Pair; any other object fails here with a ClassCastException.
            Pair p = (Pair) item;
            if (p.second != null) {
                out.add((Node) p.second);
            }
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The base takes a child from the cursor only when a base existed, which mirrors
        // children(); a null base stays null.
        Node n_base = base == null ? null : c.next();
        ArrayList<Object> n_items = new ArrayList<>();
        for (Object item : items) {
            Pair p = (Pair) item;
            // An item with a null node gave no child in children(), so it is kept as it is and the
            // cursor does not advance.
            n_items.add(p.second == null ? p : new Pair(p.first, c.next()));
        }
        return new ListNode(n_base, n_items, range);
    }

    @Override
    public String render(RenderContext context) {
        StringBuilder sb = new StringBuilder(MathNodes.render(base, context));
        for (Object item : items) {
            Pair p = (Pair) item;
            String s = MathNodes.render((Node) p.second, context);
            // Only Boolean.TRUE selects a superscript; false, null or any other value gives a
            // subscript.
            sb.append(Boolean.TRUE.equals(p.first) ? MathNodes.superscript(s) : MathNodes.subscript(s));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring the exact class keeps a subclass from equalling a plain ListNode, consistent
        // with getClass() in hashCode.
        if (!(other instanceof ListNode) || other.getClass() != getClass()) {
            return false;
        }
        ListNode o = (ListNode) other;
        return Objects.equals(base, o.base) && Objects.equals(items, o.items) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), base, items, range);
    }

    @Override
    public String toString() {
        return "ListNode(" + "base=" + base + ", " + "items=" + items + ", " + "range=" + range + ")";
    }
}
