/*
 * Passes the key and the entry list straight to ReferenceList and adds no behaviour.
 */
package unnamed;

import java.util.ArrayList;

/** A render-model bibliography, laid out as the references panel (cv each). */
public class bv extends ReferenceList {
    public bv(d94 key, ArrayList entries) {
        super(key, entries);
    }
}
