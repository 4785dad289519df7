/*
 * Holds one immutable legend row. A null colour means the renderer's default applies.
 */
package unnamed;

/**
 * One row of a C4 diagram's legend: kind "element" (a filled swatch) or "relationship" (a line),
 * the label, and the colours given for it (null: the renderer's default).
 */
public final class LegendItem {
    public final String kind;
    public final String label;
    public final ColorValue fillColor;
    public final ColorValue strokeColor;
    public final ColorValue textColor;

    public LegendItem(String kind, String label, ColorValue fillColor, ColorValue strokeColor, ColorValue textColor) {
        this.kind = kind;
        this.label = label;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        // Omits the colours and shows only the kind and label.
        return "LegendItem(kind=" + kind + ", label=" + label + ")";
    }
}
