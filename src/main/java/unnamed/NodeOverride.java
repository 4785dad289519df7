/*
 * Carries a C4 element's optional style overrides. A null field leaves that attribute at its
 * default, and nothing here merges or checks the values.
 */
package unnamed;

import java.util.*;

/** A Mermaid C4 style override of an element: fill, border and text colours and shape, each null when not set. */
public class NodeOverride {
    public final ColorValue fillColor;
    public final ColorValue borderColor;
    public final ColorValue textColor;
    public final ElementKind shape;

    public NodeOverride(ColorValue fillColor, ColorValue borderColor, ColorValue textColor, ElementKind shape) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.shape = shape;
    }
}
