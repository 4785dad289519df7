/*
 * Holds a graph's nodes, edges, clusters, title, source language and style hints. Missing values
 * are filled with empty lists or defaults, so readers never see a null list, language or style.
 * links, style and options are the same objects as edges and styleHints under other names, so they
 * can never disagree.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A graph IR as the files that call it LayoutInput read it: nodes, edges (also links), clusters,
 * title, source language and style hints. {@link DeploymentDiagram} (the engine's GraphIR)
 * extends it, so every graph IR is one.
 */
public class LayoutInput implements DiagramIR {
    public final List nodes;
    public final List edges;
    public final List links;
    public final List clusters;
    public final String title;
    public final DiagramType sourceLanguage;
    public final DiagramStyle styleHints;
    public final DiagramStyle style;
    /** The style hints under the name the ditaa prepare step reads (DiagramRenderer3 kind 12). (diag4) */
    public final DiagramStyle options;

    public LayoutInput(List nodes, List edges, List clusters, String title, DiagramType sourceLanguage, DiagramStyle styleHints) {
        // A null list becomes an immutable empty list, so readers can iterate it without a check
        // but cannot add to it.
        this.nodes = nodes != null ? nodes : Collections.emptyList();
        this.edges = edges != null ? edges : Collections.emptyList();
        this.links = this.edges;
        this.clusters = clusters != null ? clusters : Collections.emptyList();
        this.title = title;
        // Without a language, DiagramType.MERMAID is assumed; without hints, DiagramStyle.EMPTY is
        // used.
        this.sourceLanguage = sourceLanguage != null ? sourceLanguage : DiagramType.MERMAID;
        this.styleHints = styleHints != null ? styleHints : DiagramStyle.EMPTY;
        this.style = this.styleHints;
        this.options = this.styleHints;
    }
}
