package unnamed;

import java.util.Collections;
import java.util.List;

/** A kanban IR: its columns (items) in order, title, source language, style hints. */
public class KanbanData implements DiagramIR {
    public final List items;
    public final List columns;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public KanbanData(List items, String title, DiagramType type, DiagramStyle style) {
        this.items = items != null ? items : Collections.emptyList();
        this.columns = this.items;
        this.title = title;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
