/*
 * Fills the inherited id, header and cells fields and stores the cells list as passed, not copied.
 */
package unnamed;

import java.util.List;

/** A row of a render-model table: header flag and cells (x45). */
public class i55 extends TableRow {
    public i55(d94 key, boolean header, List cells) {
        this.id = key;
        this.header = header;
        this.cells = cells;
    }
}
