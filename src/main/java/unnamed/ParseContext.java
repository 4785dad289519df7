/*
 * Mutable parse holder: a sink, an item list, a dirty flag and label.
 */
package unnamed;

import java.util.ArrayList;

public final class ParseContext {
    public final MultiHolder sink = new MultiHolder(22);
    public final ArrayList items = new ArrayList();
    public boolean dirty;

    public String label;
}
