package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A PlantUML graph diagram being collected, under the names its snapshot reads (ActionDispatcher
 * tags 1 and 2): nodes by id in declaration order, edges and groups (clusters) in order, the
 * layout direction (field {@code theme}: the first argument of DiagramStyle), settings and
 * diagnostics.
 */
public class GraphBuilder {
    public final LinkedHashMap nodes = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    public final ArrayList groups = new ArrayList();
    public Direction theme;
    public final LinkedHashMap options = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(0);

    public GraphBuilder() {
    }
}
