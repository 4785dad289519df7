package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A card of a kanban column: id, text and its metadata ("ticket", "assigned", "priority" ... from
 * the card's @{ ... } block).
 */
public class KanbanCard {
    public final String id;
    public final TextLabel content;
    public final Map metadata;

    public KanbanCard(String id, TextLabel content, Map metadata) {
        this.id = id;
        this.content = content;
        this.metadata = metadata != null ? metadata : Collections.emptyMap();
    }
}
