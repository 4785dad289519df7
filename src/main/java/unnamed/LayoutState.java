/*
 * Serves three separate roles chosen by constructor. The first is a sink holding a diagnostic
 * context and parser config. The second is a selector that builds one diagram surface per kind and
 * keeps it while the kind stays the same. The third is a layered-layout state with fresh rank,
 * per-rank and reversed-edge collections. Fields of the other roles stay null, and the selector
 * takes its config from its sink or else makes a light-theme default.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Three roles under one name, told apart by the constructor.
 * (1) The Mermaid front end's renderer sink (context, config): what surfaces are made with.
 * (2) The renderer selector (kind 7, sink): {@link #current} is the surface for the detected
 * diagram kind, {@link #defaultType} the kind used when no header was seen; select(kind) makes
 * (or keeps) the surface.
 * (3) The layered layout's state (kind 14): node ranks (NodeId to Integer), nodes per rank
 * (Integer to List of NodeId, in order) and the edges reversed to break cycles.
 */
public class LayoutState {
    public final int kind;
    // (1)
    public final DiagnosticContext context;
    public final ParserConfig config;
    // (2)
    public final LayoutState sink;
    public Object current;
    public Object cache;
    public final Object defaultType;
    // (3)
    public final Object ranks;
    public final Object nodesByRank;
    public final Object reversedEdges;

    public LayoutState(DiagnosticContext context, ParserConfig config) {
        this.kind = 0;
        this.context = context;
        this.config = config;
        this.sink = null;
        this.defaultType = null;
        this.ranks = null;
        this.nodesByRank = null;
        this.reversedEdges = null;
    }

    public LayoutState(int kind, Object sink) {
        this.kind = kind;
        this.context = null;
        this.config = null;
        this.sink = (LayoutState) sink;
        // defaultType is a value source that yields Flowchart, not the kind itself.
        this.defaultType = (ValueSource) () -> MermaidKind.Flowchart;
        this.ranks = null;
        this.nodesByRank = null;
        this.reversedEdges = null;
    }

    /**
     * The byte parameter only tells this constructor apart from the (int, Object) one; its value
     * is never read.
     */
    public LayoutState(int kind, byte unused) {
        this.kind = kind;
        this.context = null;
        this.config = null;
        this.sink = null;
        this.defaultType = null;
        this.ranks = new HashMap();
        this.nodesByRank = new HashMap();
        this.reversedEdges = new HashSet();
    }

    /** The Mermaid kind a line's first word names, or null. */
    public static DiagramBackend detectDiagramType(String line) {
        return MermaidKind.ofHeader(line);
    }

    /** Makes the surface for a diagram kind (keeping the current one when it is for the same kind) and returns it. */
    public final DiagramSurface select(Object kind) {
        // Kinds are compared with the cached one by identity. The same kind returns the existing
        // surface; a different kind, or no surface yet, builds a new one and replaces the cache.
        if (this.current != null && kind == this.cache) {
            return (DiagramSurface) this.current;
        }
        // Uses the sink's config when there is a sink that has one; otherwise a new config with
        // the default text measurer and the light theme is made on every rebuild.
        ParserConfig config = this.sink != null && this.sink.config != null ? this.sink.config
                : new ParserConfig(DiagramTextMeasurer.INSTANCE, DiagramTheme.LIGHT);
        // kind is cast to MermaidKind, so any other type fails here with ClassCastException.
        DiagramSurface surface = MermaidSurfaces.create((MermaidKind) kind, config);
        this.current = surface;
        this.cache = kind;
        return surface;
    }
}
