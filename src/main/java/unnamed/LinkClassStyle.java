/*
 * Holds the four optional parts of a relationship's class style; each stays null when the style
 * left it unset, and the dash pattern list is stored as given.
 */
package unnamed;

import java.util.*;

/** A Mermaid C4 relationship class style: line and text colour, corner radius, dash pattern (null when not set). */
public class LinkClassStyle {
    public final ColorValue lineColor;
    public final ColorValue textColor;
    public final Float cornerRadius;
    public final List dashPattern;

    public LinkClassStyle(ColorValue lineColor, ColorValue textColor, Float cornerRadius, List dashPattern) {
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.dashPattern = dashPattern;
    }
}
