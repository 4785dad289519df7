package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** An activity diagram being collected: nodes in order, whether start/stop were seen, settings, diagnostics (DiagramFactory kinds 13/14). */
public class ActivityData {
    public final ArrayList nodes = new ArrayList();
    public boolean hasStart;
    public boolean hasStop;
    public final Map attributes = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(22);
}
