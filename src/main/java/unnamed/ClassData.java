/*
 * A mutable accumulator for a grid diagram, filled while parsing and then turned into the IR.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A grid diagram being collected: node ids in order, their label texts by id, the edges, title, diagnostics (DiagramFactory kinds 3/4 make the GridData IR). */
public class ClassData {
    public final ArrayList nodeIds = new ArrayList();
    /**
     * LinkedHashMap keeps the labels in the order they were first put.
     */
    public final LinkedHashMap labels = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    public String title;
    public final MultiHolder diagnostics = new MultiHolder(22);
}
