package unnamed;

import java.util.Collections;
import java.util.List;

/** Which renderer draws each Mermaid diagram kind. */
public final class MermaidSurfaces {
    private MermaidSurfaces() {
    }

    public static DiagramSurface create(MermaidKind kind, ParserConfig config) {
        ComponentFactory host = config.host;
        DiagramTheme theme = config.theme;
        switch (kind) {
            case Flowchart:
                return new MermaidDiagramBuilder(host, theme);
            case GitGraph:
                return new BackendSurface(new GitGraphRenderer(host, theme));
            case Journey:
                return new JourneySurface(host, theme);
            case Quadrant:
                // diag4: the first-commit quadrant surface (parser state MermaidParserState).
                return new QuadrantChartRenderer(theme != null ? theme : DiagramTheme.LIGHT);
            default:
                return new UnsupportedSurface(kind);
        }
    }

    /** A surface over a {@link DiagramBackend} (the surfaces whose first-commit class is a backend): each render is its step. */
    public static final class BackendSurface implements DiagramSurface {
        public final DiagramBackend backend;

        public BackendSurface(DiagramBackend backend) {
            this.backend = backend;
        }

        @Override
        public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
            return this.backend.step(previous, blocks, seq, isFinal);
        }

        @Override
        public void release() {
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
            Diagnostic d = new Diagnostic(Severity.ERROR, "Mermaid " + this.kind.displayName() + " diagrams are not supported",
                    "MERMAID-E000");
            ScopeInput scope = new ScopeInput(null, null, Collections.emptyList(), Collections.singletonList(d), seq, isFinal,
                    DiagramType.MERMAID);
            return ScopeLayout.unchanged(scope);
        }
    }
}
