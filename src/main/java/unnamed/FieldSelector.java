/*
 * One Callback class whose conversion is chosen by the integer variant fixed at construction.
 * invoke casts its argument to the type that variant expects and returns a value derived from it.
 * The variants cover reading inset fields, formatting map entries as key=value, picking size pairs
 * and labels for deployment nodes, filtering edges on a constraint attribute, handling HTML
 * element text, fanning out to registered listeners under a lock, and testing characters. Passing
 * the wrong argument type for the chosen variant fails with ClassCastException, and any number
 * outside 0 to 28 falls through to the default 'T'/'t' test.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FieldSelector implements Callback {
    /**
     * Set once in the constructor and used as the switch key, so an instance performs the same
     * conversion on every call.
     */
    public final int variant;

    public FieldSelector(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.variant) {
            // Variants 0, 1 and 2 read the left, top and right field of an InsetValues. The
            // getClass call makes a null argument fail with NullPointerException before the field
            // is read, and most later branches repeat this pattern.
            case 0: {
                InsetValues insets = (InsetValues) it;
                insets.getClass();
                return insets.left;
            }
            case 1: {
                InsetValues insets = (InsetValues) it;
                insets.getClass();
                return insets.top;
            }
            case 2: {
                InsetValues insets = (InsetValues) it;
                insets.getClass();
                return insets.right;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) it;
                entry.getClass();
                String k = (String) entry.getKey();
                String v = (String) entry.getValue();
                // A key starting with an underscore yields just the value, so ("_note", "x") gives
                // "x". Any other key goes to formatPair with "=" between key and value. Variant 25
                // repeats this logic exactly.
                return !StringUtils2.startsWith(k, "_", false) ? FormatTemplates.formatPair(k, "=", v) : v;
            }
            case 4: {
                DeploymentNode node = (DeploymentNode) it;
                Float small = 12.0F;
                Float medium = 18.0F;
                node.getClass();
                NodeKind kind = (NodeKind) node.kind;
                // Chooses a size pair by node kind: LargeNodeKind gives (30, 18), WideNodeKind or
                // BroadNodeKind gives (24, 12), and every other kind gives (18, 12).
                Pair size;
                if (CoroutineUtils.areEqual(kind, LargeNodeKind.INSTANCE)) {
                    Float large = 30.0F;
                    size = new Pair(large, medium);
                } else if (!CoroutineUtils.areEqual(kind, WideNodeKind.INSTANCE) && !CoroutineUtils.areEqual(kind, BroadNodeKind.INSTANCE)) {
                    size = new Pair(medium, small);
                } else {
                    Float wide = 24.0F;
                    size = new Pair(wide, small);
                }
                return size;
            }
            case 5: {
                DeploymentNode node = (DeploymentNode) it;
                node.getClass();
                Map attributes = node.attributes;
                String url = (String) attributes.get("dot.node.url");
                // dot.node.url takes precedence. dot.node.href is read only when the url lookup
                // returns null, and the result is null when both are missing.
                return url == null ? (String) attributes.get("dot.node.href") : url;
            }
            case 6: {
                DeploymentDiagram diagram = (DeploymentDiagram) it;
                diagram.getClass();
                Iterable edges = (Iterable) diagram.edges;
                ArrayList kept = new ArrayList();
                for (Object element : edges) {
                    DeploymentRelation edge = (DeploymentRelation) element;
                    // Keeps an edge unless its dot.edge.constraint payload matches "false" under
                    // equalsText. The result is a diagram built by copy with only the kept edges.
                    if (!StringUtils2.equalsText((String) edge.payload.get("dot.edge.constraint"), "false")) {
                        kept.add(element);
                    }
                }
                return DeploymentDiagram.copy(diagram, null, kept, null, null, 61);
            }
            case 7: {
                GestureInput input = (GestureInput) it;
                // Variant 7 ignores its input and returns Unit, and variant 8 returns true for any
                // LabelState, including null.
                float spacing = LayoutDefaults.spacing;
                return Unit.INSTANCE;
            }
            case 8: {
                LabelState state = (LabelState) it;
                return Boolean.TRUE;
            }
            case 9: {
                float value = (Float) it;
                ScaleSpec scale = Defaults.scale;
                // Halves the value, so 3.0 gives 1.5. A null input fails on unboxing.
                return value * 0.5F;
            }
            case 10: {
                Subject subject = (Subject) it;
                subject.getClass();
                Pair event = new Pair(Boolean.FALSE, subject);
                EventKind kind = EventKind.DEFAULT;
                EventSink eventSink = DiagramStyles.eventSink;
                // When no sink is installed, the (false, subject) event is dropped without error.
                // Unit is returned either way.
                if (eventSink != null) {
                    eventSink.post(new Event(kind, event));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RenderModel model = (RenderModel) it;
                model.getClass();
                return model;
            }
            case 12: {
                TextNode segment = (TextNode) it;
                segment.getClass();
                return segment.c();
            }
            case 13: {
                DiagramGraph graph = (DiagramGraph) it;
                graph.getClass();
                // Returns true for every graph whose gantt.kind attribute is not equal to "vert".
                return !CoroutineUtils.areEqual(graph.attributes.get("gantt.kind"), "vert");
            }
            case 14:
                // Every registered listener receives the same argument while the lock is held. The
                // list size is read once before the loop starts.
                synchronized (ListenerRegistry.lock) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Callback) listeners.get(i)).invoke(it);
                    }
                }
                return Unit.INSTANCE;
            case 15: {
                DeploymentNode node = (DeploymentNode) it;
                node.getClass();
                // Variants 15 and 18 are identical: they return the cleaned label, or the node id
                // when cleanLabel leaves it blank. Variants 16 and 19 only null-check the node and
                // return null.
                String text = ColorParser.cleanLabel(node.label);
                return StringUtils.isBlank(text) ? node.id : text;
            }
            case 16: {
                ((DeploymentNode) it).getClass();
                return null;
            }
            case 17: {
                DeploymentDiagram diagram = (DeploymentDiagram) it;
                diagram.getClass();
                return diagram;
            }
            case 18: {
                DeploymentNode node = (DeploymentNode) it;
                node.getClass();
                String text = ColorParser.cleanLabel(node.label);
                return StringUtils.isBlank(text) ? node.id : text;
            }
            case 19: {
                ((DeploymentNode) it).getClass();
                return null;
            }
            case 20: {
                ActivityNode node = (ActivityNode) it;
                node.getClass();
                return CoroutineUtils.getTextContent(node);
            }
            case 21: {
                HtmlElement element = (HtmlElement) it;
                element.getClass();
                EntityTable entityTable = HtmlEntities.table;
                // Returns the entity lookup result when one is found for the element text, and the
                // raw text otherwise.
                String replacement = HtmlEntities.lookup(element.getTextContent());
                return replacement == null ? element.getTextContent() : replacement;
            }
            case 22: {
                HtmlElement element = (HtmlElement) it;
                element.getClass();
                // Passes the element text to surround, placed between "<!-- " and " (filtered)
                // -->".
                return FormatTemplates.surround("<!-- ", element.getTextContent(), " (filtered) -->");
            }
            case 23: {
                SpanningSlot slot = (SpanningSlot) it;
                return Unit.INSTANCE;
            }
            case 24:
                ((Undoable) it).clear(null);
                return Unit.INSTANCE;
            case 25: {
                Map.Entry entry = (Map.Entry) it;
                entry.getClass();
                String k2 = (String) entry.getKey();
                String v2 = (String) entry.getValue();
                return !StringUtils2.startsWith(k2, "_", false) ? FormatTemplates.formatPair(k2, "=", v2) : v2;
            }
            case 26: {
                ValueNode node = (ValueNode) it;
                node.getClass();
                TypedValueNode typed;
                // Only a TypedValueNode carries a type, so any other ValueNode yields null.
                if (node instanceof TypedValueNode) {
                    typed = (TypedValueNode) node;
                } else {
                    typed = null;
                }
                return typed != null ? typed.type : null;
            }
            case 27:
                // Variants 27 and 28 both test for '-'. The default branch, reached for every
                // other variant number, tests for 'T' or 't'.
                return Boolean.valueOf(((Character) it).charValue() == '-');
            case 28:
                return Boolean.valueOf(((Character) it).charValue() == '-');
            default: {
                char c = (Character) it;
                return Boolean.valueOf(c == 'T' || c == 't');
            }
        }
    }
}
