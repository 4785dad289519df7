/*
 * Builds a Mermaid diagram surface whose constructor wires every collaborator and whose four
 * interface methods only delegate to the resulting pipeline or its drawer. Twelve colours are read
 * from the theme's graph colours into a DefaultStyle. One StreamAssembler is created, and the
 * pipeline turns incoming lines into patches, snapshots and diagnostics through references to that
 * assembler. A DiagramDrawer then draws with a NodeSizing (default 120 x 48) and a DOT layout
 * engine that sizes nodes through that same NodeSizing. A renderer engine is also built from an
 * EngineConfig carrying the fonts, colours and callback slots.
 */
package unnamed;

import java.util.List;

public final class MermaidDiagramBuilder implements DiagramSurface {
    public final DefaultStyle metrics;
    public final FontSpec titleStyle;
    public final DiagramRenderer4 engine;
    public final DiagramPipeline pipeline;

    public MermaidDiagramBuilder(ComponentFactory host, DiagramTheme theme) {
        GraphColors graphColors = theme.graphColors;
        int nodeBorderColor = graphColors.nodeBorder.value;
        int nodeFill = graphColors.nodeFill.value;
        int nodeTextColor = graphColors.nodeText.value;
        int edgeLabelColor = graphColors.edgeLabel.value;
        int edgeLabelBg = graphColors.edgeLabelBg.value;
        int edgeLabelBorder = graphColors.edgeLabelBorder.value;
        int controlPointColor = graphColors.controlPoint.value;
        int controlLineColor = graphColors.controlLine.value;
        int subgraphFill = graphColors.subgraphFill.value;
        int subgraphBorderColor = graphColors.subgraphBorder.value;
        int subgraphLabelColor = graphColors.subgraphLabel.value;
        int subgraphLabelBg = graphColors.subgraphLabelBg.value;
        this.metrics = new DefaultStyle(nodeBorderColor, nodeFill, nodeTextColor, edgeLabelColor, edgeLabelBg, edgeLabelBorder, controlPointColor, controlLineColor, subgraphFill, subgraphBorderColor, subgraphLabelColor, subgraphLabelBg);
        // One parser instance backs the acceptLine, snapshot and diagnostics references built at
        // the end, so all three work on the state left by the lines fed in.
        StreamAssembler mermaidStreamParser = new StreamAssembler();
        this.titleStyle = new FontSpec("sans-serif", 13.0f, 12);
        FontSpec labelStyle = new FontSpec("sans-serif", 11.0f, 12);
        Size defaultNodeSize = new Size(120.0f, 48.0f);
        // Reference to this builder's labelTextOf, handed to the node sizing as its label source;
        // a second reference to the same method goes into the engine config below.
        FunctionRef functionRef = new FunctionRef(1, this, MermaidDiagramBuilder.class, "labelTextOf", "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 27);
        BoundFunction boundFunction = new BoundFunction(12, this);
        ValidatorStep validatorStep = new ValidatorStep(6);
        NodeSizing modernNodeSizing = new NodeSizing(host, defaultNodeSize, 220.0f, 64.0f, 36.0f, functionRef, boundFunction, validatorStep, null, 256);
        FunctionRef labelTextRef = new FunctionRef(1, this, MermaidDiagramBuilder.class, "labelTextOf", "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 28);
        NumberedFunction numberedFunction = new NumberedFunction(29);
        SwitchBiFunction firstHandler = new SwitchBiFunction(this, 0);
        SwitchBiFunction secondHandler = new SwitchBiFunction(this, 1);
        EngineConfig engineConfig = new EngineConfig("mermaid", this.titleStyle, labelStyle, null, nodeFill, nodeTextColor, edgeLabelColor, edgeLabelBg, edgeLabelBorder, controlPointColor, controlLineColor, subgraphFill, edgeLabelColor, numberedFunction, labelTextRef, firstHandler, null, null, null, null, null, secondHandler, null, null, null, null, null, 132055048);
        this.engine = new DiagramRenderer4(host, engineConfig);
        Size layoutNodeSize = new Size(120.0f, 48.0f);
        // The DOT layout measures nodes through this sizeOf reference on the same NodeSizing the
        // drawer receives, so layout and drawing use one set of node sizes.
        SizeOfRef sizeOfRef = new SizeOfRef(1, modernNodeSizing, NodeSizing.class, "sizeOf", "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
        DotLayoutEngine dotLayoutEngine = new DotLayoutEngine(layoutNodeSize, sizeOfRef);
        // The mask is the constant 0xf8 (binary 11111000), so all four tests pass: 0x10, 0x20,
        // 0x40 and 0x80 are all set, and none of these four values is null.
        IndexedAction indexedAction = (0xf8 & 0x10) != 0 ? new IndexedAction(17) : null;
        NumberedFunction function14 = (0xf8 & 0x20) != 0 ? new NumberedFunction(14) : null;
        NumberedFunction function15 = (0xf8 & 0x40) != 0 ? new NumberedFunction(15) : null;
        NumberedFunction function16 = (0xf8 & 0x80) != 0 ? new NumberedFunction(16) : null;
        SwitchBiFunction thirdHandler = new SwitchBiFunction(this, 2);
        DiagramType diagramType = DiagramType.MERMAID;
        DiagramDrawer diagramDrawer = new DiagramDrawer(host, diagramType, modernNodeSizing, dotLayoutEngine, thirdHandler, indexedAction, function14, function15, function16);
        FunctionRef acceptLineRef = new FunctionRef(1, mermaidStreamParser, StreamAssembler.class, "acceptLine", "acceptLine(Ljava/util/List;)Lcom/hrm/diagram/core/streaming/IrPatchBatch;", 0, 0, 26);
        DiagramModelFactory snapshotRef = new DiagramModelFactory(0, mermaidStreamParser, StreamAssembler.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 11);
        DiagramModelFactory diagnosticsRef = new DiagramModelFactory(0, mermaidStreamParser, StreamAssembler.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 12);
        DefaultHandler defaultHandler = new DefaultHandler(0);
        // Pipeline arguments in order: line intake, graph snapshot, diagnostics snapshot, then the
        // drawer and the default handler.
        this.pipeline = new DiagramPipeline(acceptLineRef, snapshotRef, diagnosticsRef, diagramDrawer, defaultHandler);
    }

    @Override
    public final RenderUpdate route(ScopeInput input, List parts, long j2, boolean z) {
        // The remaining arguments are passed through unchanged.
        return this.pipeline.render(input, parts, j2, z);
    }

    @Override
    public final void applyPatch(LookupTables rendererConfig) {
        this.pipeline.applyConfig(rendererConfig);
    }

    /**
     * This cast holds because the constructor always stores a DiagramDrawer in the pipeline.
     */
    @Override
    public final void reset() {
        ((DiagramDrawer) this.pipeline.drawer).reset();
    }

    @Override
    public final List nodesOf(ScopeInput input) {
        // The input argument is not consulted; the nodes come from whatever result the drawer
        // stored last.
        return ((DrawResult) ((DiagramDrawer) this.pipeline.drawer).lastResult).nodes;
    }

}
