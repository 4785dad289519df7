/*
 * Stateless helpers: parseLine turns one source line into level, marker and text, and parseMarker
 * turns that marker into a side and a shape.
 */
package unnamed;

import java.util.regex.Matcher;

/** The PlantUML mindmap line syntax: "[*+-]+[_] text" (MindmapBuilder.PREFIX_PATTERN). */
public final class MindmapSyntax {
    private MindmapSyntax() {
    }

    /**
     * Splits a node line into level (marker count), marker (the markers and any '_') and text;
     * a line without markers is level 0 with its trimmed text.
     */
    public static ParsedLine parseLine(String line) {
        // The line is trimmed before matching, so leading indentation never counts toward the
        // level.
        Matcher m = MindmapBuilder.PREFIX_PATTERN.pattern.matcher(line.trim());
        if (!m.matches()) {
            return new ParsedLine(0, "", line.trim());
        }
        // For example, if group 1 is "++" and group 2 is "_", the level is 2 and the marker is
        // "++_".
        return new ParsedLine(m.group(1).length(), m.group(1) + m.group(2), m.group(3).trim());
    }

    /**
     * The side and shape of a marker: '+' markers put the node on the right, '-' on the left,
     * '*' lets the layout choose (null); a trailing '_' makes the node box-less.
     */
    public static Pair parseMarker(String marker) {
        String side = null;
        // An empty marker, which is what a line without markers yields, gives a null side and a
        // Box shape.
        if (!marker.isEmpty()) {
            char c = marker.charAt(0);
            // Only the first character decides the side, so a mixed marker such as "+-" goes
            // right.
            side = c == '+' ? "right" : c == '-' ? "left" : null;
        }
        NodeShapeSpec shape = marker.endsWith("_") ? NodeShapeSpec.Boxless : NodeShapeSpec.Box;
        return new Pair(side, shape);
    }
}
