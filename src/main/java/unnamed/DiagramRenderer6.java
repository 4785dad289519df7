/*
 * Dispatches a two-argument render call by tag to the family object held as receiver, casting the
 * IR and the laid-out value to the types that family draws. The pie and xy chart tags delegate to
 * their renderers with the receiver's fonts. The Salt and JSON/YAML tags build their commands here
 * through a DrawingBuilder. Some branches write state back onto the receiver before drawing, so
 * the receiver must be the family instance its tag expects.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The render function references of the PlantUML families that run through the family pipeline
 * (WrapperHelper): (IR, laid-out diagram) -> draw commands, chosen by tag. The families' classes
 * name a render method the references stand for; the drawing is done here with the family's
 * settings and fonts: 2 pie (PieParser), 3 Salt wireframe (WireframeRenderer), 6 JSON/YAML
 * (StructDiagram), 9 xy chart (ChartParser).
 */
public final class DiagramRenderer6 extends AbstractDrawer implements Function2 {
    public final int tag;

    public DiagramRenderer6(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.tag = tag;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // laidOut must be a LayoutResult for every tag, or the cast fails before dispatch.
        LayoutResult laid = (LayoutResult) laidOut;
        switch (this.tag) {
            case 2: {
                PieParser pie = (PieParser) this.receiver;
                return ChartRenderer.renderPie((ChartData) ir, laid, pie.settings, pie.titleFont, pie.labelFont);
            }
            case 9: {
                ChartParser chart = (ChartParser) this.receiver;
                MediaData data = (MediaData) ir;
                java.util.Map settings = data.style.properties;
                // the render settings follow the chart's settings; rebuilt only when they changed
                if (!settings.equals(chart.properties)) {
                    chart.properties = new LinkedHashMap(settings);
                    chart.state = BoundsFactory.create(chart.scope, chart.properties);
                }
                return MediaRenderer.render(data, laid, chart.state, chart.titleFont, chart.axisFont, chart.labelFont);
            }
            case 3: {
                WireframeRenderer wire = (WireframeRenderer) this.receiver;
                PopupData data = (PopupData) ir;
                DrawingBuilder out = new DrawingBuilder();
                // The background fills the full laid-out bounds at z 0, beneath everything else.
                out.add(new FillRectCommand(laid.bounds, wire.styles.background, 0f, 0));
                Bounds window = laid.nodeBox("wire:root");
                if (window != null) {
                    // the wireframe's window: its frame around everything
                    out.add(new StrokeRectCommand(window, new StrokeStyle(1.0f, null, "butt", "miter"), wire.styles.strokeColor, 6f, 1));
                }
                if (data.root != null) {
                    WireframeRenderer.renderNode(laid, wire, out, data.root, "root");
                }
                return out.build();
            }
            case 6: {
                StructDiagram struct = (StructDiagram) this.receiver;
                StructIR tree = (StructIR) ir;
                // scalar kinds by path, from "plantuml.struct.scalarKinds" ("path|kind" joined by "||")
                java.util.Map kinds = new LinkedHashMap();
                Object spec = tree.styleHints != null ? tree.styleHints.properties.get("plantuml.struct.scalarKinds") : null;
                if (spec != null) {
                    // For example, a|string||b.c|number maps a to string and b.c to number; the
                    // last bar divides path from kind, so a path may itself contain a single bar,
                    // and entries with no bar or only a leading bar are dropped.
                    for (String entry : spec.toString().split("\\|\\|")) {
                        int bar = entry.lastIndexOf('|');
                        if (bar > 0) {
                            kinds.put(entry.substring(0, bar), entry.substring(bar + 1));
                        }
                    }
                }
                // The parsed kinds replace the receiver's table on every call, so they always
                // match the IR being drawn.
                struct.typesByKey = kinds;
                DrawingBuilder out = new DrawingBuilder();
                StrokeStyle connector = new StrokeStyle(1.0f, null, "round", "round");
                // Connectors go in first at z 0, under the entries.
                for (Object r : laid.edgeRoutes) {
                    out.add(new StrokePathCommand(((EdgeRoute) r).toPath(), connector, struct.style.connector, 0));
                }
                if (tree.root != null) {
                    StructDiagram.addStructEntries(laid, out, struct, struct.collapsedKeys, struct.typesByKey, tree.root, "root", true);
                }
                return out.build();
            }
            default:
                // Tags other than 2, 3, 6 and 9 are rejected.
                throw new IllegalStateException("no render function with tag " + this.tag);
        }
    }
}
