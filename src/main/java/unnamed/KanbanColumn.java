package unnamed;

import java.util.*;

/** A kanban column of a kanban IR: id, header label and cards. */
public class KanbanColumn {
    public final String id;
    public final TextLabel label;
    public final List cards;

    public KanbanColumn(String id, TextLabel label, List cards) {
        this.id = id;
        this.label = label;
        this.cards = cards;
    }
}
