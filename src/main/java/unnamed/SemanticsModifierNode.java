/*
 * Runs the element's property block against a semantics configuration and reports the element's
 * merge and clear flags. Each call reads the element field again, so assigning a new element
 * changes later results at once.
 */
package unnamed;

/** The node of a {@link SemanticsElement}. */
public final class SemanticsModifierNode extends ModifierNode implements SemanticsNodeModifier {
    public SemanticsElement element;

    public SemanticsModifierNode(SemanticsElement element) {
        this.element = element;
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        // With no property block the configuration is left as it was.
        if (element.properties != null) {
            FnCalls.call(element.properties, config);
        }
    }

    @Override
    public boolean getShouldMergeDescendantSemantics() {
        return element.mergeDescendants;
    }

    @Override
    public boolean getShouldClearDescendantSemantics() {
        return element.clear;
    }
}
