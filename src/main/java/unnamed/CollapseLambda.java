/*
 * A no-argument action that moves a sheet to partial expansion and returns true; kind and scope
 * are stored but not read by invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A sheet's Collapse semantics action (kind 29): settles the sheet partially expanded, as Compose's
 * scope.launch { sheetState.partialExpand() } does (at once here), and reports the action handled.
 */
public final class CollapseLambda implements Function0 {
    public final int kind;
    public final mr4 sheetState;
    public final xm0 scope;

    public CollapseLambda(int kind, mr4 sheetState, xm0 scope) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Called directly on the calling thread rather than launched in scope; the TRUE result
        // tells the semantics caller the action ran.
        sheetState.partialExpand();
        return Boolean.TRUE;
    }
}
