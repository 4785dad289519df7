/*
 * Sets up a git-graph diagram backend. The constructor creates a GitGraphStore, derives a
 * GitGraphTheme from the given theme's colors, and builds a GitGraphLayout for the host. It then
 * hands method references to the store's snapshot and diagnosticsSnapshot, the layout's layout and
 * this object's render into one Pipeline. release, diagnostics and renderFrame each delegate to
 * that pipeline.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class GitGraphRenderer implements DiagramBackend {

    public final GitGraphStore source;
    public final GitGraphTheme theme;
    public final Pipeline renderer;
    public final FontSpec titleStyle;
    public final FontSpec subtitleStyle;
    public final FontSpec labelStyle;
    public final FontSpec captionStyle;

    /**
     * The parameter named source is the DiagramTheme and shadows the field, so source.colors reads
     * the theme while this.source is the new store.
     */
    public GitGraphRenderer(DiagramHost host, DiagramTheme source) {
        super();
        this.source = new GitGraphStore();
        // The last theme argument is built from two color lists. The first holds primary,
        // secondary, tertiary, text, surface and one fixed value. The second holds muted and a
        // 0.60 blend of primary.
        this.theme = new GitGraphTheme(
                source.colors.background,
                source.colors.edge,
                source.colors.accent,
                source.colors.muted,
                MathUtils.blend(0.32f, -1854655),
                source.colors.edge,
                ic0.E0(
                        (Collection) jc0.P(new ColorValue2[]{new ColorValue2(source.colors.primary), new ColorValue2(source.colors.secondary), new ColorValue2(source.colors.tertiary), new ColorValue2(source.colors.text), new ColorValue2(source.colors.surface), new ColorValue2(-1854655)}),
                        (Iterable) jc0.P(new ColorValue2[]{new ColorValue2(source.colors.muted), new ColorValue2(MathUtils.blend(0.60f, source.colors.primary))})
                )
        );
        GitGraphLayout textRenderer = new GitGraphLayout(host);
        // The pipeline reaches the store and the layout only through these references, which are
        // bound to this.source and to textRenderer.
        this.renderer = new Pipeline(
                new ArityAdapter(15, this),
                new DiagramModelFactory(0, this.source, GitGraphStore.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GitGraphIR;", 0, 0, 17),
                new DiagramModelFactory(0, this.source, GitGraphStore.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 18),
                null,
                null,
                new AnchorAdjuster(3, textRenderer, GitGraphLayout.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/GitGraphIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 6),
                new MethodReference(2, this, GitGraphRenderer.class, "render", "render(Lcom/hrm/diagram/core/ir/GitGraphIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 14),
                null,
                null,
                null,
                920
        );
        // The label style differs from the caption style only in its third argument.
        this.titleStyle = new FontSpec("sans-serif", 14.0f, 0x8);
        this.subtitleStyle = new FontSpec("sans-serif", 12.0f, 0x8);
        this.labelStyle = new FontSpec("sans-serif", 10.0f, 0xc);
        this.captionStyle = new FontSpec("sans-serif", 10.0f, 0x8);
    }


    @Override
    public void release() {
        this.renderer.releaseResources();
    }

    /**
     * Returns the items of the pipeline's diagnostics field, which must hold a DiagnosticsResult
     * for the cast to succeed.
     */
    @Override
    public List diagnostics(ScopeInput scope) {
        return ((DiagnosticsResult) this.renderer.diagnostics).items;
    }

    @Override
    public FrameResult renderFrame(ScopeInput scope, List instructions, long contentSignature, boolean stateChanged) {
        return this.renderer.renderFrame(scope, instructions, contentSignature, stateChanged);
    }

}
