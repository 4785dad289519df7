/*
 * Immutable graph description. The constructor turns null lists into empty ones, takes the title
 * through toString and replaces a null style with DiagramStyle.EMPTY, so readers never see null
 * lists or a null style; type and title may still be null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A light graph IR (nodes as columns, links as rows): nodes, links, title, source language, style hints. */
public class GridData implements DiagramIR {
    public final List columns;
    public final List rows;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public GridData(List columns, List rows, Object title, DiagramType type, DiagramStyle style) {
        this.columns = columns != null ? columns : Collections.emptyList();
        this.rows = rows != null ? rows : Collections.emptyList();
        this.title = title != null ? title.toString() : null;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
