/*
 * Wraps a pointer-input block as a modifier element by delegating to one PointerInputElement built
 * with Unit as its first key, so creating, updating, comparing and hashing all answer exactly as
 * that inner element does.
 */
package unnamed;

import kotlin.Unit;

/**
 * A pointer-input modifier running {@code block} (a suspend block over the pointer-input scope),
 * keyed on Unit (Compose's Modifier.pointerInput(Unit, block)); the work is done by
 * {@link PointerInputElement}.
 */
public class ComposeLambdaNode extends ModifierNodeElement {
    public final PipelineStage block;
    private final PointerInputElement element;

    public ComposeLambdaNode(PipelineStage block) {
        this.block = block;
        // Built once per instance, so create and update always go through the same inner element.
        this.element = new PointerInputElement(Unit.INSTANCE, null, null, block);
    }

    @Override
    public ModifierNode create() {
        return element.create();
    }

    @Override
    public void update(ModifierNode node) {
        element.update(node);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposeLambdaNode && ((ComposeLambdaNode) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
