/*
 * Semantics block for a sheet. When expanded is true, it adds a dismiss action labelled testTag
 * and then, based on the sheet's current anchored value, at most one more action that moves
 * between partially expanded and expanded. When expanded is false, it adds nothing.
 */
package unnamed;

public final class ExpandedStateEffect implements lm1 {
    public final boolean expanded;
    public final mr4 sheetState;
    public final String testTag;
    public final String expandedTag;
    public final String partiallyExpandedTag;
    public final am1 onDismiss;
    public final xm0 onExpand;

    public ExpandedStateEffect(
            boolean expanded,
            mr4 sheetState,
            String testTag,
            String expandedTag,
            String partiallyExpandedTag,
            am1 onDismiss,
            xm0 onExpand) {
        this.expanded = expanded;
        this.sheetState = sheetState;
        this.testTag = testTag;
        this.expandedTag = expandedTag;
        this.partiallyExpandedTag = partiallyExpandedTag;
        this.onDismiss = onDismiss;
        this.onExpand = onExpand;
    }

    @Override
    public final Object f(Object clearAndSetSemantics) {
        mr4 sheetState2 = this.sheetState;
        l9 anchoredDraggableState = sheetState2.d;
        an4 clearAndSetSemantics2 = (an4) clearAndSetSemantics;
        if (this.expanded) {
            buildLineIndex dismissAction = new buildLineIndex(28, this.onDismiss);
            l82[] propertiesArr = ym4.a;
            clearAndSetSemantics2.a(km4.v, new x2(this.testTag, dismissAction));
            // The current value decides the extra action. PartiallyExpanded gets an ExpandLambda
            // labelled expandedTag. Any other value gets a CollapseLambda labelled
            // partiallyExpandedTag, but only when a PartiallyExpanded anchor exists, so a sheet
            // without that anchor gets neither.
            nr4 value = (nr4) anchoredDraggableState.c.getValue();
            xm0 scope = this.onExpand;
            nr4 partiallyExpanded = nr4.PartiallyExpanded;
            if (value == partiallyExpanded) {
                ExpandLambda expandAction = new ExpandLambda(
                        sheetState2, scope, sheetState2, 10);
                clearAndSetSemantics2.a(km4.t, new x2(this.expandedTag, expandAction));
            } else if (anchoredDraggableState.e().a.containsKey(partiallyExpanded)) {
                CollapseLambda collapseAction = new CollapseLambda(
                        29, sheetState2, scope);
                clearAndSetSemantics2.a(km4.u, new x2(this.partiallyExpandedTag, collapseAction));
            }
        }
        return ul5.a;
    }
}
