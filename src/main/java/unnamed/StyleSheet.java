/*
 * Holds one style map under three field names, plus an optional edge colour; the ER form also
 * holds seven palette ints. The map is never null after construction, because a null map becomes
 * an empty one. rules is the only mutable reference and starts null. The static helpers copy
 * shapes or icons from the rules they are given into a caller's map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A diagram's style sheet: the per-kind element styles a PlantUML source set with skinparam/style
 * (kind -> style object; also read as elements and byKind), the configured edge colour (null: each
 * edge keeps its own), and for a Mermaid mind map the node rules (its builder: node shapes and
 * icons; null when none are set).
 */
public class StyleSheet {
    public final Map styles;
    public final Map elements;
    public final Map byKind;
    public final ColorValue edgeColor;
    /**
     * Assigned after construction; every constructor here leaves it null.
     */
    public StyleRules rules;
    /** ER palette role (ErdParser/ErdRenderer): entity fill/stroke/text, relation label box fill, note colours. (erd) */
    public int fill;
    public int stroke;
    public int text;
    public int labelFill;
    public int noteFill;
    public int noteStroke;
    public int noteText;

    /** The ER palette: no per-kind styles; edgeColor is the relation line colour. (erd) */
    public StyleSheet(int fill, int stroke, int text, int labelFill, int noteFill, int noteStroke, int noteText, int edgeColor) {
        // The ER form always wraps edgeColor in a ColorValue, so edgeColor is non-null here, and
        // styles becomes the empty map.
        this(null, new ColorValue(edgeColor));
        this.fill = fill;
        this.stroke = stroke;
        this.text = text;
        this.labelFill = labelFill;
        this.noteFill = noteFill;
        this.noteStroke = noteStroke;
        this.noteText = noteText;
    }

    public StyleSheet(Map styles, ColorValue edgeColor) {
        // Collections.emptyMap is immutable, so putting into styles on a sheet built without a map
        // throws UnsupportedOperationException.
        this.styles = styles != null ? styles : Collections.emptyMap();
        this.elements = this.styles;
        this.byKind = this.styles;
        this.edgeColor = edgeColor;
    }

    /** An empty sheet: no per-kind styles, no edge colour, no rules. */
    public StyleSheet() {
        this(null, null);
    }

    /** Adds rules' node shapes (node id -> shape) to into, in source order. */
    public static void collectNodeRules(Map into, StyleRules rules) {
        // rules must not be null; a null rules throws NullPointerException, and so does the icon
        // helper below.
        rules.putShapes(into);
    }

    /** Adds rules' node icons (node id -> icon name) to into, in source order. */
    public static void collectLinkRules(Map into, StyleRules rules) {
        rules.putIcons(into);
    }
}
