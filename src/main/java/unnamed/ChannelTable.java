/*
 * Table holding three insertion-ordered maps, all created empty in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChannelTable extends TableBase {
    /**
     * Each LinkedHashMap iterates in the order its keys were first inserted.
     */
    public final LinkedHashMap entries;
    public final LinkedHashMap indexes;
    public final LinkedHashMap lookup;

    public ChannelTable() {
        super();
        this.entries = new LinkedHashMap();
        this.lookup = new LinkedHashMap();
        this.indexes = new LinkedHashMap();
        new ArrayList();
    }
}
