package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiagramData implements DiagramModel {

    public DiagramConfig config;
    public StyleProps style;

    public String title = "";

    /**
     * LinkedHashMap keeps insertion order, so nodes, edges, subgraphs and classes iterate in the
     * order they were added.
     */
    public final LinkedHashMap nodes = new LinkedHashMap<>();

    public final LinkedHashMap edges = new LinkedHashMap<>();

    public final LinkedHashMap subgraphs = new LinkedHashMap<>();

    public final LinkedHashMap classes = new LinkedHashMap<>();

    public final ArrayList links = new ArrayList<>();

    public final LookupTables settings;

    public Map metadata;
    public boolean enabled;

    /**
     * config and style start null. metadata and all four lookup tables start as the same shared
     * ConstantLists.INSTANCE object.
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
