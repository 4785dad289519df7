/*
 * Measures requirement-diagram nodes and records their layout in the diagram, or returns the
 * diagram's default size when built with mode 0. For other modes the argument is a DeploymentNode
 * whose mermaid.requirement attributes decide the node kind, a stereotype title and the detail
 * lines. Each text is measured through the DiagramHelper, and the largest width and summed heights
 * give a node size, floored at per-kind minimums. The resulting NodeLayout is stored in
 * diagram.nodes under the node's name; a node without a requirement kind has its entry removed and
 * yields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RequirementNodeMapper implements UnaryFunction {
    /**
     * Decides how apply behaves: 0 ignores the argument, and any other value measures it.
     */
    public final int mode;
    public final DiagramHelper diagram;

    public RequirementNodeMapper(DiagramHelper diagram, int mode) {
        this.mode = mode;
        this.diagram = diagram;
    }

    @Override
    public final Object apply(Object o) {
        int mode = this.mode;
        DiagramHelper diagram = this.diagram;
        // Mode 0 yields the diagram's default size; any other mode measures a requirement node.
        switch (mode) {
            case 0:
                {
                    return diagram.defaultSize;
                }
            default:
                {
                    // A non-zero mode requires a DeploymentNode; any other argument fails this
                    // cast with ClassCastException.
                    DeploymentNode node = (DeploymentNode) o;
                    String displayLabel = node.name;
                    Map attributes = node.attributes;
                    String requirementKind = (String) attributes.get("mermaid.requirement.kind");
                    NodeLayout layout;
                    // No kind attribute means no layout, which leads to removal from diagram.nodes
                    // below.
                    if (requirementKind == null) {
                        layout = null;
                    } else {
                        // Only the exact kind "element" is an element; any other non-null kind,
                        // including unknown ones, is laid out as a requirement.
                        boolean isElement = requirementKind.equals("element");
                        String typeTitle;
                        if (isElement) {
                            typeTitle = "Element";
                        } else {
                            String reqType = (String) attributes.get("mermaid.requirement.type");
                            if (reqType != null) {
                                // A missing or unlisted type falls back to the generic title, so a
                                // type of "foo" gives <<Requirement>>.
                                switch (reqType) {
                                    case "physicalRequirement":
                                        typeTitle = "Physical Requirement";
                                        break;
                                    case "interfaceRequirement":
                                        typeTitle = "Interface Requirement";
                                        break;
                                    case "performanceRequirement":
                                        typeTitle = "Performance Requirement";
                                        break;
                                    case "designConstraint":
                                        typeTitle = "Design Constraint";
                                        break;
                                    case "functionalRequirement":
                                        typeTitle = "Functional Requirement";
                                        break;
                                    default:
                                        typeTitle = "Requirement";
                                        break;
                                }
                            } else {
                                typeTitle = "Requirement";
                            }
                        }
                        ArrayList detailLines;
                        if (isElement) {
                            String elementType = (String) attributes.get("mermaid.requirement.elementType");
                            String typeLine;
                            if (elementType != null) {
                                // A blank attribute counts as absent, so a label never appears
                                // with empty text; every detail line below follows the same rule.
                                if (StringHelpers.isBlank(elementType)) {
                                    elementType = null;
                                }
                                if (elementType != null) {
                                    typeLine = "Type: ".concat(elementType);
                                } else {
                                    typeLine = null;
                                }
                            } else {
                                typeLine = null;
                            }
                            String docRef = (String) attributes.get("mermaid.requirement.docRef");
                            String docRefLine;
                            if (docRef != null) {
                                if (StringHelpers.isBlank(docRef)) {
                                    docRef = null;
                                }
                                if (docRef != null) {
                                    docRefLine = "Doc Ref: ".concat(docRef);
                                } else {
                                    docRefLine = null;
                                }
                            } else {
                                docRefLine = null;
                            }
                            // listOfNotNull drops absent lines, so an element has zero to two
                            // detail lines, in the order type, then doc ref.
                            detailLines = ArrayHelpers.listOfNotNull(new String[]{typeLine, docRefLine});
                        } else {
                            String id = (String) attributes.get("mermaid.requirement.id");
                            String idLine;
                            if (id != null) {
                                if (StringHelpers.isBlank(id)) {
                                    id = null;
                                }
                                if (id != null) {
                                    idLine = "ID: ".concat(id);
                                } else {
                                    idLine = null;
                                }
                            } else {
                                idLine = null;
                            }
                            String text = (String) attributes.get("mermaid.requirement.text");
                            String textLine;
                            if (text != null) {
                                if (StringHelpers.isBlank(text)) {
                                    text = null;
                                }
                                if (text != null) {
                                    textLine = "Text: ".concat(text);
                                } else {
                                    textLine = null;
                                }
                            } else {
                                textLine = null;
                            }
                            String risk = (String) attributes.get("mermaid.requirement.risk");
                            String riskLine;
                            if (risk != null) {
                                if (StringHelpers.isBlank(risk)) {
                                    risk = null;
                                }
                                if (risk != null) {
                                    // Risk and verification values pass through
                                    // DiagramHelper.formatValue, while id and text are shown as
                                    // given.
                                    riskLine = "Risk: ".concat(DiagramHelper.formatValue(risk));
                                } else {
                                    riskLine = null;
                                }
                            } else {
                                riskLine = null;
                            }
                            String verify = (String) attributes.get("mermaid.requirement.verify");
                            String verifyLine;
                            if (verify != null) {
                                if (StringHelpers.isBlank(verify)) {
                                    verify = null;
                                }
                                if (verify != null) {
                                    verifyLine = "Verification: ".concat(DiagramHelper.formatValue(verify));
                                } else {
                                    verifyLine = null;
                                }
                            } else {
                                verifyLine = null;
                            }
                            // Requirement lines keep the order ID, Text, Risk, Verification, and
                            // each appears only when its attribute is non-blank.
                            detailLines = ArrayHelpers.listOfNotNull(new String[]{idLine, textLine, riskLine, verifyLine});
                        }
                        // There are two title measurements: the type wrapped in << >> with
                        // titleStyle, then the node name with nameStyle, both passing 260. Body
                        // lines below use bodyStyle and 280.
                        List titleCandidates = CollectionUtils.listOf(new MeasuredText[]{
                                diagram.measureText(MiscUtils.concat("<<", typeTitle, ">>"), diagram.titleStyle, 260.0F),
                                diagram.measureText(displayLabel, diagram.nameStyle, 260.0F)});
                        ArrayList lines = new ArrayList<>(CollectionUtils.capacityFor(detailLines, 10));
                        int lineCount = detailLines.size();
                        int index = 0;
                        while (index < lineCount) {
                            Object line = detailLines.get(index);
                            index++;
                            lines.add(diagram.measureText((String) line, diagram.bodyStyle, 280.0F));
                        }
                        // Width is the maximum over titles and body lines together, so a long
                        // detail line can widen the node past its title.
                        Iterator iterator = CollectionOps.plus((Collection) titleCandidates, lines).iterator();
                        Float widest;
                        if (!iterator.hasNext()) {
                            widest = null;
                        } else {
                            float width = ((MeasuredText) iterator.next()).width;
                            while (iterator.hasNext()) {
                                width = Math.max(width, ((MeasuredText) iterator.next()).width);
                            }
                            widest = width;
                        }
                        float maxContentWidth = widest != null ? widest.floatValue() : 0.0F;
                        // This value (18 for elements, 16 otherwise) is added on both sides of the
                        // widest text below and is also handed to NodeLayout.
                        float maxLineHeight = isElement ? 18.0F : 16.0F;
                        double titleHeight = 0.0;
                        for (MeasuredText title : (List<MeasuredText>) titleCandidates) {
                            titleHeight += (double) title.height;
                        }
                        // Header height is the summed title heights plus 10 and 8, so titles 14
                        // and 16 high give 48.
                        float headerHeight = (float) titleHeight + 10.0F + 8.0F;
                        float bodyHeight;
                        if (lines.isEmpty()) {
                            bodyHeight = 0.0F;
                        } else {
                            int measuredCount = lines.size();
                            double linesHeight = 0.0;
                            int lineIndex = 0;
                            while (lineIndex < measuredCount) {
                                Object measured = lines.get(lineIndex);
                                lineIndex++;
                                linesHeight += (double) ((MeasuredText) measured).height;
                            }
                            bodyHeight = 12.0F + (8.0F + (float) linesHeight);
                        }
                        // Minimums are 156 by 76 for elements and 176 by 92 for requirements. A
                        // requirement with widest text 120 and heights 48 + 48 gets width 2*16+120
                        // = 152, raised to 176, and keeps height 96.
                        float minWidth = isElement ? 156.0F : 176.0F;
                        float minHeight;
                        if (isElement) {
                            minHeight = 76.0F;
                        } else {
                            minHeight = 92.0F;
                        }
                        float contentWidth = 2.0F * maxLineHeight + maxContentWidth;
                        float contentHeight = bodyHeight + headerHeight;
                        // Each dimension is the larger of content and minimum. The layout also
                        // keeps the kind, both measured lists and the header height.
                        layout = new NodeLayout(requirementKind, titleCandidates, lines, headerHeight,
                                new Size3(contentWidth < minWidth ? minWidth : contentWidth,
                                        !(contentHeight < minHeight) ? contentHeight : minHeight),
                                isElement ? 10.0F : 4.0F, maxLineHeight);
                    }
                    // Keyed by name: a later node with the same name replaces the earlier layout,
                    // and a node that has lost its kind drops its old entry.
                    HashMap nodes = diagram.nodes;
                    Size3 size;
                    if (layout != null) {
                        nodes.put(new NodeId(displayLabel), layout);
                        size = layout.size;
                    } else {
                        nodes.remove(new NodeId(displayLabel));
                        size = null;
                    }
                    // Returns the stored size, or null when no kind is set.
                    return size;
                }
        }
    }
}
