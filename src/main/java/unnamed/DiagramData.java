/*
 * Mutable holder for one parsed diagram: a title, insertion-ordered maps of nodes, edges,
 * subgraphs and classes, a list of links, settings tables and metadata, alongside the stream
 * parser state described below.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiagramData implements DiagramModel, ValueStore {

    public DiagramConfig config;
    public StyleProps style;

    public String title = "";

    /**
     * LinkedHashMap keeps insertion order, so iterating nodes, edges, subgraphs or classes follows
     * the order they were added.
     */
    public final LinkedHashMap nodes = new LinkedHashMap<>();

    public final LinkedHashMap edges = new LinkedHashMap<>();

    public final LinkedHashMap subgraphs = new LinkedHashMap<>();

    public final LinkedHashMap classes = new LinkedHashMap<>();

    public final ArrayList links = new ArrayList<>();

    public final LookupTables settings;

    public Map metadata;
    public boolean enabled;

    // The Mermaid stream parser's state (MermaidStreamParser): text held back from the last
    // chunk, the style side tables, front matter settings and the diagnostics so far.
    public String pendingText = "";
    public boolean headerParsed;
    public final LookupTables styleTables = new LookupTables();
    public final LinkedHashMap classDefs = new LinkedHashMap();
    public final LinkedHashMap classAssignments = new LinkedHashMap();
    public final LinkedHashMap nodeStyles = new LinkedHashMap();
    public final LinkedHashMap linkStyles = new LinkedHashMap();
    public ClassDefValue defaultLinkStyle;
    public ThemeSettings styleConfig;
    public Map configCache = ConstantLists.INSTANCE;
    public final ArrayList diagnostics = new ArrayList();

    /**
     * Metadata and all four settings tables start as the shared ConstantLists.INSTANCE instead of
     * null; config, style, defaultLinkStyle and styleConfig stay null until assigned.
     */
    public DiagramData() {
        ConstantLists empty = ConstantLists.INSTANCE;
        this.metadata = empty;
        LookupTables tables = new LookupTables();
        tables.primaryTable = empty;
        tables.secondaryTable = empty;
        tables.tertiaryTable = empty;
        tables.extraTable = empty;
        this.settings = tables;
    }
}
