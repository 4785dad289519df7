/*
 * Turns PlantUML WBS lines into a node tree and per-node settings. NODE_PATTERN splits a line into
 * its prefix, side arrow and box-less mark. parseAttributes peels the style, icon, stereotype and
 * key forms off the rest of the line. createNode attaches the node through a stack of depth and
 * node pairs, so nodes must arrive in source order. The root and all settings maps are the
 * inherited WbsBuilder fields, and errors and snapshots go through holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of the PlantUML WBS front end ({@link WbsRenderer}): the collected tree and its
 * per-node settings ({@link WbsBuilder}, whose snapshot is the tree IR), the node line pattern,
 * the lines it skips, a multiline node waiting for its ';', node ids, the keys/labels/shapes given
 * to nodes, and building a node from a parsed line ({@link #createNode}: the prefix depth picks the
 * parent). holder is the builder's diagnostics holder (line count, errors).
 */
public class WbsParser extends WbsBuilder {
    /** prefix (*, + or -), side arrow (&lt; or &gt;), boxless "_", then the rest of the line. */
    public static final CompiledPattern NODE_PATTERN = new CompiledPattern("^([*+\\-]+)([<>]?)(_?)\\s*(.*)$");
    /**
     * Only a bracket at the very start is read: "[#ff0;line:red] Task" yields the spec
     * "#ff0;line:red" and leaves "Task".
     */
    private static final Pattern STYLE = Pattern.compile("^\\[(#[^\\]]*)\\]\\s*");
    private static final Pattern ICON = Pattern.compile("^<&([\\w\\-]+)>\\s*");
    /**
     * Not anchored, so the first <<...>> anywhere in the text is taken out.
     */
    private static final Pattern STEREOTYPE = Pattern.compile("\\s*<<([^>]+)>>\\s*");
    /**
     * Key before text: "(k1) Build" gives key k1 and text Build.
     */
    private static final Pattern KEY_FIRST = Pattern.compile("^\\(([\\w.\\-]+)\\)\\s*(.*)$");
    /**
     * A quoted label with an alias: "\"Build app\" as b1" sets the label and text to Build app and
     * the key to b1, replacing a key set by the first form.
     */
    private static final Pattern AS_KEY = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+([\\w.\\-]+)$");

    /**
     * The same object as the inherited diagnostics, so errors and snapshots reached through either
     * name land in one holder.
     */
    public final MultiHolder holder = this.diagnostics;
    public final Map nodeShapes = new LinkedHashMap();
    public final LinkedHashMap keys = new LinkedHashMap();
    public final LinkedHashMap labels = new LinkedHashMap();
    /** Lines that carry nothing for the tree: settings, titles and style blocks' markers. */
    public final CompiledPattern ignoredRules = new CompiledPattern(
            "^(?i:skinparam\\b.*|title\\b.*|caption\\b.*|header\\b.*|footer\\b.*|legend\\b.*|endlegend|scale\\b.*|hide\\b.*|"
                    + "left to right direction|top to bottom direction|</?style>|@startwbs.*|@endwbs)$");
    public PendingNode pendingNode;
    /**
     * The open path from the root to the last node, as {depth, node} pairs with strictly
     * increasing depth; createNode pops it to find a parent.
     */
    private final ArrayList<Object[]> stack = new ArrayList<>();
    /**
     * Bumped by every nextId call, so ids stay unique even for equal texts.
     */
    private int counter;

    public WbsParser() {
    }

    /** A node's text: "\n" escapes become line breaks, each line trimmed. */
    public static String normalizeLabel(String text) {
        // The limit -1 keeps trailing empty lines, which the final trim then drops. For example, "
        // A \n B " with a literal backslash-n becomes A, a line break, then B.
        String[] lines = text.replace("\\n", "\n").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(lines[i].trim());
        }
        return sb.toString().trim();
    }

    /** A new node id: "wbs_" + a running number, then the text's letters and digits (at most 24). */
    public final String nextId(String text) {
        this.counter++;
        StringBuilder slug = new StringBuilder();
        // A run of other characters collapses to one underscore, none is added at the start, and
        // the slug stops at 24 characters.
        for (int i = 0; i < text.length() && slug.length() < 24; i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                slug.append(Character.toLowerCase(c));
            } else if (slug.length() > 0 && slug.charAt(slug.length() - 1) != '_') {
                slug.append('_');
            }
        }
        while (slug.length() > 0 && slug.charAt(slug.length() - 1) == '_') {
            slug.setLength(slug.length() - 1);
        }
        // For example, the third call with "Design & Build" gives "wbs_3_design_build", and a text
        // with no letters or digits gives "wbs_3".
        return slug.length() == 0 ? "wbs_" + this.counter : "wbs_" + this.counter + "_" + slug;
    }

    /** The attributes of a node line after its prefix (see {@link NodeAttributes}). */
    public final NodeAttributes parseAttributes(String rest) {
        NodeAttributes a = new NodeAttributes();
        // Order matters: a style must open the text and an icon must follow it, a stereotype may
        // sit anywhere, and the key forms are tried on what remains.
        String t = rest != null ? rest.trim() : "";
        Matcher m = STYLE.matcher(t);
        if (m.find()) {
            readStyle(m.group(1), a);
            t = t.substring(m.end());
        }
        m = ICON.matcher(t);
        if (m.find()) {
            a.icon = m.group(1);
            t = t.substring(m.end());
        }
        m = STEREOTYPE.matcher(t);
        if (m.find()) {
            a.tag = m.group(1).trim();
            // The two sides around the stereotype are rejoined with one space: "A <<x>> B" becomes
            // "A B".
            t = (t.substring(0, m.start()) + " " + t.substring(m.end())).trim();
        }
        m = KEY_FIRST.matcher(t);
        if (m.matches()) {
            a.key = m.group(1);
            t = m.group(2);
        }
        m = AS_KEY.matcher(t);
        if (m.matches()) {
            a.label = m.group(1);
            a.key = m.group(2);
            t = m.group(1);
        }
        a.text = t;
        return a;
    }

    /** "#fill;line:color;text:color;line.bold;line.dashed;line.dotted". */
    private static void readStyle(String spec, NodeAttributes a) {
        // Parts are matched case-insensitively, unknown parts are ignored, and a later part of the
        // same kind wins.
        for (String part : spec.split(";")) {
            String p = part.trim();
            String lower = p.toLowerCase(Locale.ROOT);
            if (lower.startsWith("line:")) {
                // Adds a '#' when the colour lacks one: "line:red" becomes "#red".
                a.stroke = color(p.substring(5));
            } else if (lower.startsWith("text:")) {
                a.textColor = color(p.substring(5));
            } else if (lower.equals("line.bold")) {
                // Bold becomes width "2", which createNode stores as the node's line thickness.
                a.lineWidth = "2";
            } else if (lower.equals("line.dashed") || lower.equals("line.dotted")) {
                a.lineStyle = lower.substring(5);
            } else if (p.startsWith("#")) {
                a.fill = p;
            }
        }
    }

    private static String color(String c) {
        String t = c.trim();
        return t.startsWith("#") ? t : "#" + t;
    }

    /**
     * Adds a node at prefix depth (1 = the root) under the nearest shallower node and records its
     * settings by id (side, boxless, fill, line and text colours, font name/size/style, line
     * thickness, icon, stereotype, maximum width). The remaining settings have no place in the tree.
     */
    public final DiagramResult createNode(int depth, String side, boolean folded, NodeKey nodeKey, String fill, String stroke, String textColor,
            String font, String fontSize, String fontStyle, String icon, String lineStyle, String lineWidth, String padding, String width,
            String height, String tag, String url, String group, String note, String level, String position, String hint, String comment) {
        SourceInfo source = (SourceInfo) this.holder.primary;
        // Pops every open node at the same or a deeper depth, so the top is the parent. For
        // example, depths 1, 2, 3 and then 2 pop the 3 and the old 2, and the new node goes under
        // the 1.
        while (!this.stack.isEmpty() && (Integer) this.stack.get(this.stack.size() - 1)[0] >= depth) {
            this.stack.remove(this.stack.size() - 1);
        }
        WbsNode node = new WbsNode(nodeKey.id, nodeKey.label);
        // A node with no shallower open node is a root. The first becomes root; any later one
        // returns the PLANTUML-E012 failure before it is pushed or its settings are stored.
        if (this.stack.isEmpty()) {
            if (this.root != null) {
                return source.fail(this.holder.createError("A PlantUML wbs has one root; extra root: " + nodeKey.label, "PLANTUML-E012"));
            }
            this.root = node;
        } else {
            ((WbsNode) this.stack.get(this.stack.size() - 1)[1]).children.add(node);
        }
        // Pushed even when its depth skips levels: depth 1 then 3 makes the depth-3 node a child
        // of the root.
        this.stack.add(new Object[] {depth, node});
        String id = nodeKey.id;
        // put skips null values, so a missing attribute never creates or overwrites an entry. A
        // repeated id replaces the earlier value but keeps its first position.
        put(this.sides, id, side);
        if (folded) {
            this.boxless.add(id);
        }
        put(this.inlineColors, id, fill);
        put(this.styleLineColors, id, stroke);
        put(this.styleFontColors, id, textColor);
        put(this.styleFontNames, id, font);
        put(this.styleFontSizes, id, fontSize);
        put(this.styleFontStyles, id, fontStyle);
        put(this.styleLineThicknesses, id, lineWidth);
        put(this.leadingVisuals, id, icon);
        put(this.stereotypes, id, tag);
        put(this.styleMaximumWidths, id, width);
        return this.holder.createSnapshotState();
    }

    private static void put(Map map, String id, String value) {
        if (value != null) {
            map.put(id, value);
        }
    }
}
