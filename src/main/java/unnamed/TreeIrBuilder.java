/*
 * Takes one tokenised line at a time through accept, which either gives the latest node an icon,
 * skips the line, or parses a node and hangs it under the stack of open ancestors. accept and
 * replace share the stack, the parents map and last, and must keep all three in step: replace
 * rewrites each of them whenever a node is swapped. Once parsing is done, putShapes and putIcons
 * walk the finished tree depth-first to fill the style maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mermaid mindmap parser (DiagramRenderer5's builder; DiagramModelFactory kind 23 snapshots
 * the {@link MindmapModel} it is). One statement per line; the tree comes from indentation: a
 * node hangs under the nearest earlier node indented less. A node is `text`, or `id` followed by
 * its shape: `[square]`, `(rounded)`, `((circle))`, `))bang((`, `)cloud(`, `{{hexagon}}`;
 * `::icon(name)` gives the previous node an icon; `:::class` lines are accepted and not drawn.
 * The drawing reads the nodes' shapes and icons from it as its style sheet's rules. (s6)
 */
public class TreeIrBuilder extends MindmapModel implements StyleRules {
    /** Open ancestors of the next node: {indent, node}, outermost first. */
    public final ArrayList<Object[]> stack = new ArrayList<>();
    /** Each node's parent (null for the root) by id: an icon replaces the node in it. */
    public final LinkedHashMap<String, MindmapNode> parents = new LinkedHashMap<>();
    /**
     * Every id handed out so far, used to keep ids unique.
     */
    public final HashSet<String> ids = new HashSet<>();
    /**
     * The node the next ::icon line applies to; null until the first node is read.
     */
    public MindmapNode last;
    /**
     * Counter behind the mindmap_N ids given to nodes written without an id.
     */
    public int autoIds;

    /** One statement (a list of Mermaid tokens). */
    public void accept(List tokens) {
        DiagramBackendRef first = null;
        for (Object o : tokens) {
            DiagramBackendRef t = (DiagramBackendRef) o;
            if (t.kind != DiagramBackendRef.COMMENT) {
                first = t;
                break;
            }
        }
        // Statements made only of comments, and those whose first other token is of kind 135, add
        // nothing.
        if (first == null || first.kind == 135) {
            return;
        }
        String text = DiagramBackendRef.joinText(tokens).trim();
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("::icon(")) {
            int close = text.lastIndexOf(')');
            // Seven characters skip "::icon("; the name runs up to the last ')', or to the end
            // when there is none, so "::icon(fa fa-book)" gives "fa fa-book".
            String icon = text.substring(7, close > 7 ? close : text.length()).trim();
            if (this.last == null) {
                this.diagnostics.add(new Diagnostic(Severity.WARNING, "Icon before any node", "MMD-M002"));
            } else {
                // A new node with the same id, text and shape plus the icon takes the old node's
                // place.
                replace(this.last, new MindmapNode(this.last.id, this.last.text, this.last.shape, icon));
            }
            return;
        }
        if (text.startsWith(":::")) {
            return;
        }
        MindmapNode node = parseNode(text);
        // The column of the first non-comment token is the indent, so leading comment tokens do
        // not shift it.
        int indent = Math.max(0, first.column);
        // Popping every entry indented at least as far leaves the nearest shallower node on top:
        // with root at 0, A at 2 and B at 4, a line C at 2 pops B and A and hangs under root.
        while (!this.stack.isEmpty() && (Integer) this.stack.get(this.stack.size() - 1)[0] >= indent) {
            this.stack.remove(this.stack.size() - 1);
        }
        if (this.root == null) {
            this.root = node;
            this.parents.put(node.id, null);
        } else {
            MindmapNode parent;
            // An empty stack after the root means this line is no deeper than the root; it is
            // reported and still attached to the root, so no line is dropped.
            if (this.stack.isEmpty()) {
                this.diagnostics.add(new Diagnostic(Severity.ERROR, "A mindmap has one root: '" + node.text + "' put under it", "MMD-M001"));
                parent = this.root;
            } else {
                parent = (MindmapNode) this.stack.get(this.stack.size() - 1)[1];
            }
            parent.children.add(node);
            this.parents.put(node.id, parent);
        }
        // Every node is pushed, so the next deeper line can hang under it.
        this.stack.add(new Object[]{Integer.valueOf(indent), node});
        this.last = node;
    }

    /** Puts next in old's place (same id; old's children move over). */
    private void replace(MindmapNode old, MindmapNode next) {
        next.children.addAll(old.children);
        // A null parent marks the root, because the root was stored with a null parent.
        MindmapNode parent = this.parents.get(old.id);
        if (parent == null) {
            this.root = next;
        } else {
            int i = parent.children.indexOf(old);
            parent.children.set(i, next);
        }
        // The moved children's parent entries must point to the new node; otherwise a later icon
        // on one of them would be written into the discarded node's child list.
        for (Object c : next.children) {
            this.parents.put(((MindmapNode) c).id, next);
        }
        // Stack entries are swapped as well, so later deeper lines attach to the new node and not
        // to the discarded one.
        for (Object[] entry : this.stack) {
            if (entry[1] == old) {
                entry[1] = next;
            }
        }
        this.last = next;
    }

    /**
     * Order matters: the double marks are tried before the single ones, so a((x)) is a circle
     * labelled x, not a rounded node labelled (x).
     */
    private static final String[][] SHAPES = {
            {"((", "))", "circle"}, {"))", "((", "bang"}, {"{{", "}}", "hexagon"}, {"(", ")", "rounded"}, {")", "(", "cloud"},
            {"[", "]", "square"}};

    /** A node from its line text. */
    public MindmapNode parseNode(String text) {
        String id = null;
        String label = text;
        String shape = null;
        int open = -1;
        for (int i = 0; i < text.length(); i++) {
            // The first of these characters starts the shape part, and the text before it becomes
            // the id.
            if ("([{)".indexOf(text.charAt(i)) >= 0) {
                open = i;
                break;
            }
        }
        if (open >= 0) {
            String rest = text.substring(open);
            for (String[] s : SHAPES) {
                // The length test keeps the opening and closing marks from overlapping.
                if (rest.startsWith(s[0]) && rest.endsWith(s[1]) && rest.length() >= s[0].length() + s[1].length()) {
                    id = text.substring(0, open).trim();
                    label = rest.substring(s[0].length(), rest.length() - s[1].length()).trim();
                    shape = s[2];
                    break;
                }
            }
        }
        // Quotes are removed, and <br>, <br/> or <br /> in any letter case become line breaks.
        label = KanbanModel.unquote(label).replaceAll("(?i)<br\\s*/?>", "\n");
        if (id == null || id.isEmpty()) {
            // A missing or empty id gets the next mindmap_N, so a plain-text line never uses its
            // text as its id.
            id = "mindmap_" + (++this.autoIds);
        }
        // A taken id gets the first free suffix from _2 up: a second node a becomes a_2 and a
        // third becomes a_3.
        if (!this.ids.add(id)) {
            String unique = id;
            for (int n = 2; !this.ids.add(unique); n++) {
                unique = id + "_" + n;
            }
            id = unique;
        }
        return new MindmapNode(id, label, shape, null);
    }

    /** Node id -> the shape the drawing tells apart (nodes without one are absent: drawn plain). */
    @Override
    public void putShapes(Map into) {
        if (this.root != null) {
            collect(this.root, into, true);
        }
    }

    /** Node id -> icon name, for nodes with an icon. */
    @Override
    public void putIcons(Map into) {
        if (this.root != null) {
            collect(this.root, into, false);
        }
    }

    private static void collect(MindmapNode node, Map out, boolean shapes) {
        // One walk serves both maps: the flag picks shapes or icons, and nodes without that field
        // are left out.
        if (shapes && node.shape != null) {
            out.put(node.id, shapeOf(node.shape));
        } else if (!shapes && node.icon != null) {
            out.put(node.id, node.icon);
        }
        for (Object c : node.children) {
            collect((MindmapNode) c, out, shapes);
        }
    }

    /** The shape object DiagramRenderer5.drawNode tells apart for a shape name. */
    public static NodeShapeType shapeOf(String name) {
        // circle, rounded, cloud and hexagon map to fixed shared objects, and bang to a new
        // OctagonShapeType on each call; anything else, such as square, goes to
        // NamedShape.forName.
        switch (name) {
            case "circle":
                return (NodeShapeType) CircleShape.INSTANCE;
            case "rounded":
                return DefaultShape.INSTANCE;
            case "bang":
                return new OctagonShapeType("bang");
            case "cloud":
                return UseCaseKind.INSTANCE;
            case "hexagon":
                return ContainerShapeType.INSTANCE;
            default:
                return NamedShape.forName(name);
        }
    }
}
