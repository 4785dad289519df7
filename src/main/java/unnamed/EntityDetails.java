/*
 * Holds an entity card's title, its measured size and its row list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ER entity as its compact card shows it (ErdRenderer 5): the title, its measured size and the
 * attribute rows ({@link AttributeRow}) in order. {@link EntityLayout}, what the entity layout
 * builds, extends it. (erd)
 */
public class EntityDetails {
    public final String title;
    public final TextMetrics titleSize;
    public final ArrayList rows;

    public EntityDetails(String title, TextMetrics titleSize, List rows) {
        this.title = title;
        this.titleSize = titleSize;
        // An ArrayList argument is kept, not copied, so later changes to the caller's list show
        // here; any other list is copied, and null becomes a new empty list.
        this.rows = rows instanceof ArrayList ? (ArrayList) rows : rows != null ? new ArrayList(rows) : new ArrayList();
    }
}
