/*
 * Measures by handing the scope, the measurable and the packed constraints, boxed as Constraints,
 * to its element's block.
 */
package unnamed;

/** The node of a {@link LayoutBlockElement}. */
public final class LayoutBlockNode extends ModifierNode implements LayoutModifier {
    public LayoutBlockElement element;

    public LayoutBlockNode(LayoutBlockElement element) {
        this.element = element;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // element is read on every call, so a block that update swaps in applies from the next
        // measure on.
        return (MeasureResult) FnCalls.call(element.measureBlock, scope, measurable, new Constraints(constraints));
    }
}
