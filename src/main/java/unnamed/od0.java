/*
 * Adds nothing to ColumnsBlock; the constructor passes key and groups straight up.
 */
package unnamed;

import java.util.ArrayList;

/** A render-model block of labelled groups, laid out side by side as columns (fd0 each). */
public class od0 extends ColumnsBlock {
    public od0(d94 key, ArrayList groups) {
        super(key, groups);
    }
}
