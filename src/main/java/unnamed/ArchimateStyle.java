/*
 * Immutable holder of one set of drawing values. All eleven fields are set once by the constructor
 * and only read afterwards, with colours as ints and paddings and gap as floats.
 */
package unnamed;

/**
 * The colours and spacing of the PlantUML ArchiMate drawing (ArchimateDiagram.layoutConfig), built
 * from the theme: accent, node padding, node fill/line/text, group fill and its translucent tint,
 * label colours and the gap between boxes. (Named apart from LayoutConfig, the text measurer's
 * settings.)
 */
public final class ArchimateStyle {
    public final int accent;
    public final float paddingX;
    public final float paddingY;
    public final int fillColor;
    public final int lineColor;
    public final int textColor;
    public final int groupFill;
    public final int groupTint;
    public final int groupText;
    public final int labelColor;
    public final float gap;

    /**
     * Arguments come in the same order as the fields. Several neighbouring arguments share a type
     * (ints or floats), so swapped arguments still compile.
     */
    public ArchimateStyle(int accent, float paddingX, float paddingY, int fillColor, int lineColor, int textColor,
            int groupFill, int groupTint, int groupText, int labelColor, float gap) {
        this.accent = accent;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.groupFill = groupFill;
        this.groupTint = groupTint;
        this.groupText = groupText;
        this.labelColor = labelColor;
        this.gap = gap;
    }
}
