/*
 * A mutable holder filled while parsing: statements are appended to nodes, both flags start false,
 * attributes keep insertion order, and diagnostics start as a MultiHolder built with 22.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An activity diagram being collected: the top-level statements in order, whether start/stop were
 * seen, the style settings, diagnostics (DiagramFactory kinds 13/14 read the parse state,
 * {@link ActivityState}, under this name).
 */
public class ActivityData {
    public final ArrayList nodes = new ArrayList();
    public boolean startSeen;
    public boolean stopSeen;
    public final Map attributes = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(22);
}
