/*
 * Turns Mermaid sequence statements into a drawn diagram. Each statement's tokens go through
 * MermaidSequenceReader into the shared SequenceData held in data. The DiagramPipeline built in
 * the constructor reads that same object through two DiagramFactory snapshots, kinds 5 and 6. It
 * hands the result to a drawer that pairs SequenceDiagramLayout with PlantUmlSequenceRenderer.
 */
package unnamed;

import java.util.List;

/**
 * The Mermaid sequence diagram surface: statements into a {@link SequenceData}
 * ({@link MermaidSequenceReader}), snapshots by the first-commit DiagramFactory kinds 5/6 (the
 * ListData sequence IR), laid out by {@link SequenceDiagramLayout} and drawn by
 * {@link PlantUmlSequenceRenderer}, one {@link DiagramPipeline} step per render.
 */
public final class MermaidSequenceSurface extends MermaidPipelineSurface {
    public final SequenceData data = new SequenceData();

    public MermaidSequenceSurface(ComponentFactory host, DiagramTheme theme) {
        // Without a host, text is measured by DiagramTextMeasurer.INSTANCE, and the same measurer
        // is given to both the layout and the renderer so their text sizes agree. A null theme
        // falls back to LIGHT.
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        DiagramDrawer drawer = new DiagramDrawer(measurer, DiagramType.MERMAID, null, new SequenceDiagramLayout(measurer),
                new PlantUmlSequenceRenderer(measurer, theme != null ? theme : DiagramTheme.LIGHT), null, null, null, null);
        this.pipeline = new DiagramPipeline(this,
                new DiagramFactory(0, this.data, SequenceData.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/SequenceIR;", 0, 0, 5),
                new DiagramFactory(0, this.data, SequenceData.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 6),
                drawer, null);
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidSequenceReader.accept(this.data, tokens);
    }
}
