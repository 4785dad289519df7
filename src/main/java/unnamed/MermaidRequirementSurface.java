/*
 * Reads requirement diagram statements into a MermaidRequirementParser and draws them through a
 * DiagramPipeline with a layered DotLayoutEngine. During sizing, a RequirementNodeMapper records a
 * measured NodeLayout per node in helper. Just before each draw, prepareBoxes turns those layouts
 * and each node's payload into RequirementBoxes in renderer.boxes, which the DiagramRenderer then
 * draws. Sizing must therefore run before drawing in the same step, and boxOf must build text rows
 * in the order the mapper measured them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The Mermaid requirement diagram surface: statements into the first-commit
 * {@link MermaidRequirementParser} ({@link MermaidRequirementReader}), snapshots by the
 * first-commit DiagramFactory kinds 1/2 (the graph IR), node sizes by the first-commit
 * {@link RequirementNodeMapper} (its measured {@link NodeLayout}s kept in a {@link DiagramHelper}),
 * the layered layout, and the first-commit requirement drawing (DiagramRenderer kind 24) over the
 * {@link RequirementBox}es made from those layouts ({@link #boxOf}).
 */
public final class MermaidRequirementSurface extends MermaidPipelineSurface {
    public final MermaidRequirementParser parser = new MermaidRequirementParser();
    /**
     * Shared between sizing, which fills helper.nodes, and prepareBoxes, which reads them back.
     */
    public final DiagramHelper helper;
    public final RequirementDiagramRenderer renderer;

    public MermaidRequirementSurface(ComponentFactory host, DiagramTheme theme) {
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        this.helper = new DiagramHelper(measurer);
        // The renderer needs a TextMeasurer. A host of another kind is still used for sizing, but
        // the renderer falls back to DiagramTextMeasurer.INSTANCE. A null theme becomes
        // DiagramTheme.LIGHT.
        this.renderer = new RequirementDiagramRenderer(measurer instanceof TextMeasurer ? (TextMeasurer) measurer : DiagramTextMeasurer.INSTANCE,
                theme != null ? theme : DiagramTheme.LIGHT);
        NodeSizing sizing = new NodeSizing(measurer, this.helper.defaultSize, 260f, 156f, 76f, null, null, null,
                new RequirementNodeMapper(this.helper, 1), 0);
        DotLayoutEngine layout = new DotLayoutEngine(this.helper.defaultSize, new Disposable() {
            @Override
            public Object invoke(Object id) {
                // The layout engine asks for sizes by id. A NodeId is unwrapped to its string, and
                // anything else goes through String.valueOf.
                return sizing.sizeOf(id instanceof NodeId ? ((NodeId) id).id : String.valueOf(id));
            }
        });
        DiagramRenderer draw = new DiagramRenderer(24, this.renderer);
        DiagramDrawer drawer = new DiagramDrawer(measurer, DiagramType.MERMAID, sizing, layout, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                // Boxes are rebuilt for the current IR right before drawing, after sizing has
                // measured this frame's nodes.
                prepareBoxes((DeploymentDiagram) ir);
                return draw.invoke(ir, laid);
            }
        }, null, null, null, null);
        this.pipeline = new DiagramPipeline(this,
                new DiagramFactory(0, this.parser, MermaidRequirementParser.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 1),
                new DiagramFactory(0, this.parser, MermaidRequirementParser.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 2),
                drawer, null);
    }

    /** The drawing's boxes for the nodes of ir, from the layouts the sizing measured. */
    public void prepareBoxes(DeploymentDiagram ir) {
        // Cleared first so the boxes of nodes removed since the last render are not drawn.
        this.renderer.boxes.clear();
        for (Object o : ir.nodes) {
            DeploymentNode node = (DeploymentNode) o;
            // Layouts are looked up by node name but boxes are stored by node id. A node the
            // mapper did not measure gets no box.
            NodeLayout layout = (NodeLayout) this.helper.nodes.get(new NodeId(node.name));
            if (layout != null) {
                this.renderer.boxes.put(node.id, boxOf(node, layout));
            }
        }
    }

    /** A node's box: the stereotype and name rows, the detail rows (the texts RequirementNodeMapper measured, in its order). */
    public RequirementBox boxOf(DeploymentNode node, NodeLayout layout) {
        java.util.Map a = node.attributes;
        boolean element = "element".equals(layout.kind);
        ArrayList header = new ArrayList();
        // Stereotype row in the italic font, e.g. "<<Functional Requirement>>". layout.titles must
        // hold at least two entries: the first sized for this row, the second for the name.
        header.add(new BoxRow("<<" + typeTitle(element, (String) a.get("mermaid.requirement.type")) + ">>", this.renderer.italicFont,
                ((MeasuredText) layout.titles.get(0)).height));
        header.add(new BoxRow(node.name, this.renderer.boldFont, ((MeasuredText) layout.titles.get(1)).height));
        List<String> texts = new ArrayList<>();
        if (element) {
            line(texts, "Type: ", (String) a.get("mermaid.requirement.elementType"), false);
            line(texts, "Doc Ref: ", (String) a.get("mermaid.requirement.docRef"), false);
        } else {
            line(texts, "ID: ", (String) a.get("mermaid.requirement.id"), false);
            line(texts, "Text: ", (String) a.get("mermaid.requirement.text"), false);
            // Risk and verification values go through DiagramHelper.formatValue, while id, text,
            // type and doc ref are shown verbatim. A blank or missing value adds no row.
            line(texts, "Risk: ", (String) a.get("mermaid.requirement.risk"), true);
            line(texts, "Verification: ", (String) a.get("mermaid.requirement.verify"), true);
        }
        ArrayList body = new ArrayList();
        // Rows are paired with the measured lines by index and cut to the shorter list, so a text
        // without a measured line is not drawn.
        for (int i = 0; i < texts.size() && i < layout.lines.size(); i++) {
            body.add(new BoxRow(texts.get(i), this.renderer.bodyFont, ((MeasuredText) layout.lines.get(i)).height));
        }
        return new RequirementBox(layout.kind, header, body, layout.headerHeight, layout.padding, layout.cornerRadius);
    }

    private static void line(List<String> out, String prefix, String value, boolean formatted) {
        if (value != null && !value.trim().isEmpty()) {
            out.add(prefix + (formatted ? DiagramHelper.formatValue(value) : value));
        }
    }

    /**
     * An element is always titled "Element". A requirement with no type or an unlisted type, such
     * as plain requirement, is titled "Requirement".
     */
    private static String typeTitle(boolean element, String type) {
        if (element) {
            return "Element";
        }
        if (type == null) {
            return "Requirement";
        }
        switch (type) {
            case "physicalRequirement":
                return "Physical Requirement";
            case "interfaceRequirement":
                return "Interface Requirement";
            case "performanceRequirement":
                return "Performance Requirement";
            case "designConstraint":
                return "Design Constraint";
            case "functionalRequirement":
                return "Functional Requirement";
            default:
                return "Requirement";
        }
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidRequirementReader.accept(this.parser, tokens);
    }
}
