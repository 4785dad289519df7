/*
 * A Compose lambda with two roles, chosen by kind. Kind 0 draws a section container padded 8 on
 * all sides, whose content is a remembered copy of this renderer with kind 1. Kind 1 emits one box
 * layout node per ImageItem in items and fills each through IdleState.showUploadItem, passing the
 * same header, itemContent and footer. So items must hold only ImageItem objects for kind 1 to
 * work.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class ItemListRenderer implements ComposeLambda {
    public final int kind;
    public final List items;
    public final lm1 header;
    public final pm1 itemContent;
    public final lm1 footer;

    public ItemListRenderer(List list, lm1 header, pm1 itemContent, lm1 footer, int kind) {
        this.kind = kind;
        this.items = list;
        this.header = header;
        this.itemContent = itemContent;
        this.footer = footer;
    }

    @Override
   public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
       Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                LayoutScope layout = (LayoutScope) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                layout.getClass();
                // The fixed key -381909610 lets rememberLambda return the same kind-1 lambda
                // across recompositions instead of building a new one each time.
                UtilityHelpers.SectionContainer(CharUtils.paddingAll(EmptyModifier.INSTANCE, 8.0f), null, null, null, ComposableLambdas.rememberLambda(-381909610, new ItemListRenderer(this.items, this.header, this.itemContent, this.footer, 1), composer), composer, 196608);
                return unit;
            }
            default -> {
                ItemScope scope = (ItemScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                scope.getClass();
                // The second argument is false only when the low bits of intValue & 17 equal 16.
                // For example, 16 gives false, while 17 or 0 gives true.
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // each item is emitted inside its own layout node
                    for (final ImageItem item : (List<ImageItem>) this.items) {
                        // Only the third edge gets padding, 8 units, and the other three stay at
                        // 0.
                        Modifier modifier = CharUtils.paddingEdges(EmptyModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11);
                        MeasurePolicy measurePolicy = BoxLayouts.measurePolicyFor(Alignments.defaultAlignment, false);
                        // The key hash and the locals are read before startNode and written onto
                        // the node by the setters below.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap compositionLocals = composer.currentLocals();
                        Modifier wrappedModifier = CanvasFactory.materialize(composer, modifier);
                        final NodeFactory applier = NodeOps.factory;
                        composer.startNode();
                        // On first composition a new node comes from the factory. Later passes
                        // reuse the existing node and only push changed values.
                        if (composer.inserting) {
                            composer.createNode(applier);
                        } else {
                            composer.reuseNode();
                        }
                        // The setters run after the node is started and before its children, so
                        // showUploadItem composes inside a fully configured box.
                        ComposeUiUtilsKt.update(NodeOps.setPolicy, composer, measurePolicy);
                        ComposeUiUtilsKt.update(NodeOps.setLocals, composer, compositionLocals);
                        ComposeUiUtilsKt.updateKeyHash(composer, hashCode, NodeOps.setKeyHash);
                        ComposeUiUtilsKt.init(NodeOps.onInit, composer);
                        ComposeUiUtilsKt.update(NodeOps.setModifier, composer, wrappedModifier);
                        IdleState.showUploadItem(item, (lm1) this.header, (pm1) this.itemContent, (lm1) this.footer, composer, 0);
                        composer.endNode(true);
                    }
                } else {
                    // When nothing needs rendering, the output of the previous composition is kept
                    // as it is.
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
