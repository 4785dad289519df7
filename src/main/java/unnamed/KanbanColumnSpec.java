package unnamed;

import java.util.*;

/** A kanban column being collected: id, title and cards. */
public class KanbanColumnSpec {
    public String columnId;
    public String title;
    public ArrayList cards = new ArrayList();

    public KanbanColumnSpec() {
    }
}
