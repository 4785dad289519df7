/*
 * Holds an xy chart's axes, series, title, type and style. Each axis is normalised by AxisSpec.of
 * and exposed under two field names.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** An xy-chart IR: x axis (first/xAxis), y axis (second/yAxis), series (items), title, source language, style hints. */
public class MediaData implements DiagramIR {
    public final AxisSpec first;
    public final AxisSpec second;
    public final AxisSpec xAxis;
    public final AxisSpec yAxis;
    public final List items;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public MediaData(Object xAxis, Object yAxis, List items, Object title, DiagramType type, DiagramStyle style) {
        this.first = AxisSpec.of(xAxis);
        this.second = AxisSpec.of(yAxis);
        // xAxis and yAxis are the same objects as first and second, not copies.
        this.xAxis = this.first;
        this.yAxis = this.second;
        // A null series list becomes an immutable empty list.
        this.items = items != null ? items : Collections.emptyList();
        // A title of any type is kept as its toString text; only null stays null.
        this.title = title != null ? title.toString() : null;
        this.type = type;
        // A null style becomes DiagramStyle.EMPTY, while type may stay null.
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
