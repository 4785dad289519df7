/*
 * Maps each MermaidKind to the DiagramSurface that renders it, using the host measurer and theme
 * from the ParserConfig. Some kinds get a surface directly. Others get a DiagramBackend wrapped in
 * BackendSurface, which forwards renders, style tables and release to that backend. Kinds without
 * a case get an UnsupportedSurface, whose every render yields an error diagnostic instead of a
 * drawing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Which renderer draws each Mermaid diagram kind. */
public final class MermaidSurfaces {
    private MermaidSurfaces() {
    }

    /**
     * A new surface is built on every call, and config.host and config.theme may both be null.
     * Several cases swap a null theme for LIGHT here, while others, such as the sequence and state
     * surfaces, receive the theme unchanged and apply LIGHT themselves.
     */
    public static DiagramSurface create(MermaidKind kind, ParserConfig config) {
        ComponentFactory host = config.host;
        DiagramTheme theme = config.theme;
        // kind must not be null, because a Java switch on a null enum throws NullPointerException
        // before any case runs.
        switch (kind) {
            case Flowchart:
                // Flowchart, git graph and journey get the host and theme exactly as configured,
                // with no fallback applied here.
                return new MermaidDiagramBuilder(host, theme);
            case GitGraph:
                return new BackendSurface(new GitGraphRenderer(host, theme));
            case Journey:
                return new JourneySurface(host, theme);
            case Gantt:
                // s7: the first-commit gantt backend (parse state TimeSeriesState, the time layout); the
                // top-level BackendSurface hands the Mermaid config on to it (setOptions).
                return new unnamed.BackendSurface(new TimeSeriesDiagram(host, theme != null ? theme : DiagramTheme.LIGHT));
            case Quadrant:
                // diag4: the first-commit quadrant surface (parser state MermaidParserState).
                return new QuadrantChartRenderer(theme != null ? theme : DiagramTheme.LIGHT);
            case Kanban:
                // s6: the first-commit kanban surface (model KanbanModel, layout LayoutDispatcher 8).
                return new KanbanDiagram(host, theme != null ? theme : DiagramTheme.LIGHT);
            case Block:
                // s6: the first-commit block diagram backend (parser GraphStore, layout LayoutEngine).
                return new BackendSurface(new DiagramRenderer2(host, theme != null ? theme : DiagramTheme.LIGHT));
            case Mindmap:
                // s6: the first-commit mindmap surface (parser TreeIrBuilder, layout PanelRenderer).
                return new DiagramRenderer5(host, theme != null ? theme : DiagramTheme.LIGHT);
            case Class:
                // s6: the first-commit class diagram surface (parser ClassDiagramParser via ClassStatements, layout ClassDiagramLayout).
                return new ClassDiagramRenderer(host, theme != null ? theme : DiagramTheme.LIGHT);
            case Er:
                // s9: the first-commit ER surface (parser ErDiagramBuilder via ErStatementReader, tables ErEntityLayouts).
                return new ErDiagramController(host, theme != null ? theme : DiagramTheme.LIGHT);
            case Pie:
                // s9: the first-commit pie backend (statements ProviderFunction 21 into its PieModel, layout ChartRenderer).
                return new BackendSurface(new PieDiagramRenderer(host, theme != null ? theme : DiagramTheme.LIGHT));
            case C4:
                // s9: the first-commit C4 surface (model LabelStyles via C4StatementReader, drawing C4Renderer).
                return new MermaidDiagramController(host, theme != null ? theme : DiagramTheme.LIGHT);
            case Sequence:
                // s9: the first-commit sequence snapshot (DiagramFactory 5/6 over SequenceData) laid out and drawn by the sequence layout/renderer.
                return new MermaidSequenceSurface(host, theme);
            case State:
                // s9: the first-commit state snapshot (DiagramFactory 7/8 over StateData) drawn through the core graph pipeline.
                return new MermaidStateSurface(host, theme);
            case XYChart:
                // s9: the first-commit xychart snapshot (DiagramFactory 11/12 over XyChartData) laid out and drawn by MediaRenderer.
                return new MermaidXyChartSurface(host, theme);
            case Timeline:
                // s9: the first-commit timeline state (DiagnosticsBuilder; DiagramFactory 9/10) laid out by TimelineLayout.
                return new MermaidTimelineSurface(host, theme);
            case Requirement:
                // s9: the first-commit requirement parser state, node sizing (RequirementNodeMapper) and drawing (DiagramRenderer 24).
                return new MermaidRequirementSurface(host, theme);
            case Architecture:
                // s9: the first-commit architecture parser state (ArchitectureParser; DiagramModelFactory 1/2) on the core graph pipeline.
                return new MermaidArchitectureSurface(host, theme);
            case Gauge:
                // The first-commit gauge surface (statements into GaugeIrBuilder, layout GaugeLayoutFactory).
                return new GaugeDiagram(theme != null ? theme : DiagramTheme.LIGHT);
            case Packet:
                // s9: the first-commit packet snapshot (DiagramModelFactory 25/26 over PacketModel), laid out in 32-bit rows.
                return new MermaidPacketSurface(host, theme);
            // Any kind without a case of its own gets a surface that reports it as unsupported, so
            // create never returns null.
            default:
                return new UnsupportedSurface(kind);
        }
    }

    /** A surface over a {@link DiagramBackend} (the surfaces whose first-commit class is a backend): each render is its step. */
    public static final class BackendSurface implements DiagramSurface {
        /**
         * The backend belongs to this surface, because release disposes it, so it must not be
         * shared with another surface.
         */
        public final DiagramBackend backend;

        public BackendSurface(DiagramBackend backend) {
            this.backend = backend;
        }

        @Override
        public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
            // previous, blocks, seq and isFinal go straight to the backend's step. The wrapper
            // keeps no state of its own between renders.
            return this.backend.step(previous, blocks, seq, isFinal);
        }

        /** The style side tables go to the backend's sink (s6). */
        @Override
        public void updateTables(LookupTables tables) {
            this.backend.setOutputSink(tables);
        }

        @Override
        public void release() {
            // After release the backend has been disposed, so the surface should not be rendered
            // again.
            this.backend.dispose();
        }
    }

    /** The surface of a kind this build draws nothing for: each render reports it as a diagnostic. */
    public static final class UnsupportedSurface implements DiagramSurface {
        public final MermaidKind kind;

        public UnsupportedSurface(MermaidKind kind) {
            this.kind = kind;
        }

        @Override
        public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
            // Every call builds the same single error with code MERMAID-E000, naming the kind by
            // its display name. previous and blocks are ignored.
            Diagnostic d = new Diagnostic(Severity.ERROR, "Mermaid " + this.kind.displayName() + " diagrams are not supported",
                    "MERMAID-E000");
            // The scope has no content, only that one diagnostic. seq and isFinal are copied into
            // it, and the diagram type is MERMAID. It is wrapped with ScopeLayout.unchanged.
            ScopeInput scope = new ScopeInput(null, null, Collections.emptyList(), Collections.singletonList(d), seq, isFinal,
                    DiagramType.MERMAID);
            return ScopeLayout.unchanged(scope);
        }
    }
}
