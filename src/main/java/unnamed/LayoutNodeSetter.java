/*
 * One class covers all eight node setters. The kind field, fixed at construction, picks in invoke
 * which LayoutTreeNode property receives the value. The many interfaces let the same object be
 * passed wherever the runtime expects a setter or a callback, and the casts assume a
 * LayoutTreeNode target and a value of the setter's own type. Because the constructor is
 * package-private, only code in this package chooses the kinds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets one value on a layout node during composition (Compose's ComposeUiNode.Set... functions):
 * the runtime calls it with (node, value). The instances are in {@link ComposeUiNodeCompanion}.
 */
public final class LayoutNodeSetter implements Function2<Object, Object, Unit>, Function1<Object, Unit>, dh, ka, CompositeKeySetter,
        NodeSetter, NodeInit, NodeAction, NodeUpdater, KeyHashSetter, NodeCallback {
    /**
     * The kind codes double as indexes into the names array in toString, so the order here and
     * there must agree.
     */
    public static final int MEASURE_POLICY = 0;
    public static final int LOCALS = 1;
    public static final int KEY_HASH = 2;
    public static final int INIT = 3;
    public static final int MODIFIER = 4;
    public static final int DENSITY = 5;
    public static final int LAYOUT_DIRECTION = 6;
    public static final int VIEW_CONFIGURATION = 7;

    public final int kind;

    LayoutNodeSetter(int kind) {
        this.kind = kind;
    }

    /**
     * The one-argument form (node): how the Init setter runs as an Updater.init/reconcile block.
     * The other setters take their value from the two-argument form.
     */
    @Override
    public Unit invoke(Object target) {
        // null is passed as the value: INIT ignores it, KEY_HASH turns it into 0, and the other
        // kinds store null.
        return invoke(target, null);
    }

    @Override
    public Unit invoke(Object target, Object value) {
        LayoutTreeNode node = (LayoutTreeNode) target;
        switch (kind) {
            case MEASURE_POLICY:
                node.setMeasurePolicy(value);
                break;
            case LOCALS:
                node.setCompositionLocalMap(value);
                break;
            case KEY_HASH:
                // A value that is not a Number, null included, sets the hash to 0, and a Long is
                // narrowed by intValue.
                node.setCompositeKeyHash(value instanceof Number ? ((Number) value).intValue() : 0);
                break;
            case INIT:
                // Runs as the node is set up in each pass: a node put back into use is measured again.
                node.requestRemeasure();
                break;
            case MODIFIER:
                node.setModifier((UiModifier) value);
                break;
            case DENSITY:
                node.setDensity((Density) value);
                break;
            case LAYOUT_DIRECTION:
                node.setLayoutDirection((LayoutDirection) value);
                break;
            // Kind 7 lands here and stores the value untouched, with no cast.
            default:
                node.viewConfiguration = value;
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        String[] names = {"SetMeasurePolicy", "SetResolvedCompositionLocals", "SetCompositeKeyHash", "Init", "SetModifier",
                "SetDensity", "SetLayoutDirection", "SetViewConfiguration"};
        return "ComposeUiNode." + names[kind];
    }
}
