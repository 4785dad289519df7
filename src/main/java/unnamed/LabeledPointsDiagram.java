/*
 * Immutable quadrant-chart IR that keeps every constructor argument in a final field and also
 * passes title and points to the QuadrantModel constructor. Both this class and its superclass
 * therefore receive the same title and point list.
 */
package unnamed;

import java.util.*;

/** A quadrant chart IR: axis labels (x low, x high, y low, y high), quadrant labels, points, title, source language, style hints. */
public class LabeledPointsDiagram extends QuadrantModel implements DiagramIR {
    public final TextLabel xStart;
    public final TextLabel xEnd;
    public final TextLabel yStart;
    public final TextLabel yEnd;
    public final Map regionLabels;
    public final List points;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public LabeledPointsDiagram(TextLabel xStart, TextLabel xEnd, TextLabel yStart, TextLabel yEnd, Map regionLabels, List points, String title, DiagramType type, DiagramStyle style) {
        super(title, points);
        this.xStart = xStart;
        this.xEnd = xEnd;
        this.yStart = yStart;
        this.yEnd = yEnd;
        this.regionLabels = regionLabels;
        // This stores the same list reference given to the superclass; this constructor makes no
        // copy of it.
        this.points = points;
        this.title = title;
        this.type = type;
        this.style = style;
    }
}
