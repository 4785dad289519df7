/*
 * Keeps a diagram's stereotype styles in insertion order. It resolves a node's text to one of them
 * after stripping an optional double-angle wrapper.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stereotype styles of a PlantUML diagram's &lt;style&gt; block (element name, e.g.
 * "mindmapDiagram"): stereotype name to {@link NodeStyleSpec}. lookup finds the style a node's
 * text names ("&lt;&lt;name&gt;&gt;" or the bare name).
 */
public final class MindmapStyles {
    public final String element;
    public final Map<String, NodeStyleSpec> styles = new LinkedHashMap<>();

    public MindmapStyles(String element) {
        this.element = element;
    }

    public NodeStyleSpec lookup(String content) {
        if (content == null) {
            return null;
        }
        String name = content.trim();
        // The length must be more than the four bracket characters, so "<<>>" stays as it is,
        // while "<< big >>" becomes "big".
        if (name.startsWith("<<") && name.endsWith(">>") && name.length() > 4) {
            name = name.substring(2, name.length() - 2).trim();
        }
        // The match is exact and case-sensitive, and the result is null when no style has that
        // name.
        return this.styles.get(name);
    }
}
