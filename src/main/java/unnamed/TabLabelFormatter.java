/*
 * Adapts the layout's labelOf into a Kotlin function, so a tab strip can map each element to its
 * label. The argument must be an Element, or the cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Gives a tab's text for a tab strip's label (the Salt layout's labelOf). */
public final class TabLabelFormatter implements Function1 {
    public final WireDiagramLayout layout;

    public TabLabelFormatter(WireDiagramLayout layout) {
        this.layout = layout;
    }

    @Override
    public Object invoke(Object element) {
        return this.layout.labelOf((Element) element);
    }
}
