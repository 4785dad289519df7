/*
 * Holds the style hints every diagram IR carries, plus two optional palette roles. The hint
 * constructors always end in the three-argument constructor, which turns a null map into an empty
 * one and stores it under four alias names. The palette constructors start from empty hints and
 * then set their colour fields, and any colour they do not set stays 0. Equality, hashing and text
 * show only the direction, the theme and the settings map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * The style hints a diagram IR carries: layout direction (null: the family's default), theme
 * name, and a string map of extra settings ("plantuml.*", "mermaid.*", "dot.*", front-matter
 * config ...). properties, attributes, settings and values name the same map.
 */
public class DiagramStyle {
    /**
     * Shared empty hints: no direction, no theme and an immutable empty settings map.
     */
    public static final DiagramStyle EMPTY = new DiagramStyle(null, null, Collections.emptyMap());

    public final Direction direction;
    public final String theme;
    public final Map properties;
    public final Map attributes;
    public final Map settings;
    public final Map values;
    /**
     * Palette role (PlantUmlDiagramRenderer's style: background, line, grid, text and fill
     * colours, ARGB); 0 in the style-hints role. (diag3)
     */
    public int backgroundColor;
    /**
     * These mutable ints stay 0 unless a palette constructor sets them.
     */
    public int lineColor;
    public int gridColor;
    public int textColor;
    public int fillColor;
    /** Mindmap palette role (DiagramRenderer5: node fill/stroke/text, root fill/stroke/text, edge). (s6) */
    public int strokeColor;
    public int rootFillColor;
    public int rootStrokeColor;
    public int rootTextColor;
    public int edgeColor;

    public DiagramStyle(Direction direction, String theme, Map properties) {
        this.direction = direction;
        this.theme = theme;
        // A null map becomes the immutable empty map, so get() and equals() never see null.
        this.properties = properties != null ? properties : Collections.emptyMap();
        this.attributes = this.properties;
        this.settings = this.properties;
        this.values = this.properties;
    }

    /**
     * Direction and settings with a default mask: bit 1 leaves the direction null, bit 4 the
     * settings empty (the theme, bit 2, is always left unset in this form).
     */
    public DiagramStyle(Object direction, Object properties, int mask) {
        // If bit 4 is set, or the properties passed in are null, the map becomes empty. For
        // example, mask 5 gives no direction, no theme and no settings.
        this((mask & 1) != 0 ? null : (Direction) direction, null, (mask & 4) != 0 ? null : (Map) properties);
    }

    /** The palette role: a style with no hints and these colours (ARGB). (diag3) */
    public DiagramStyle(int backgroundColor, int lineColor, int gridColor, int textColor, int fillColor) {
        // Starts from empty hints, so direction and theme are null and the settings map is empty.
        this(null, null, null);
        this.backgroundColor = backgroundColor;
        this.lineColor = lineColor;
        this.gridColor = gridColor;
        this.textColor = textColor;
        this.fillColor = fillColor;
    }

    /** The mindmap palette role: a style with no hints and these colours (ARGB). (s6) */
    public DiagramStyle(int fillColor, int strokeColor, int textColor, int rootFillColor, int rootStrokeColor, int rootTextColor,
            int edgeColor) {
        // fillColor and textColor are shared with the other palette role, so a style built here
        // also answers those two names.
        this(null, null, null);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.rootFillColor = rootFillColor;
        this.rootStrokeColor = rootStrokeColor;
        this.rootTextColor = rootTextColor;
        this.edgeColor = edgeColor;
    }

    /** Kotlin's copy with a default mask: a set bit keeps style's value (1 direction, 2 theme, 4 settings). */
    public static DiagramStyle copy(DiagramStyle style, Object theme, Map properties, int mask) {
        // The direction is always copied from style, whatever the mask says. For example, copy(s,
        // "dark", null, 4) keeps s's direction and settings and sets the theme to "dark".
        return new DiagramStyle(style.direction, (mask & 2) != 0 ? style.theme : (String) theme,
                (mask & 4) != 0 ? style.properties : properties);
    }

    /** A setting as text, or null. */
    public final String get(String key) {
        // Any stored value is turned into text with toString, so a non-string setting still comes
        // back as a string.
        Object v = this.properties.get(key);
        return v == null ? null : v.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagramStyle)) {
            return false;
        }
        DiagramStyle o = (DiagramStyle) other;
        // Colour fields are not compared, so two palettes with different colours but the same
        // hints are equal. hashCode below uses the same three fields.
        return this.direction == o.direction && Objects.equals(this.theme, o.theme) && this.properties.equals(o.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.direction, this.theme, this.properties);
    }

    @Override
    public String toString() {
        // The label reads "StyleHints" and shows the settings map as "extras".
        return "StyleHints(direction=" + this.direction + ", theme=" + this.theme + ", extras=" + this.properties + ")";
    }
}
