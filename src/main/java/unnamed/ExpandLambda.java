/*
 * Semantics action callback: invoke calls sheetState.expand directly on the calling thread and
 * always returns Boolean.TRUE, so the action always reports that it was handled, whatever kind
 * holds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A sheet's Expand semantics action (kind 10): expands the sheet, as Compose's scope.launch {
 * sheetState.expand() } does (the stand-in settles at once, so nothing is launched), and reports
 * the action handled.
 */
public final class ExpandLambda implements Function0 {
    public final mr4 sheetState;
    public final xm0 scope;
    public final Object target;
    public final int kind;

    public ExpandLambda(mr4 sheetState, xm0 scope, Object target, int kind) {
        this.sheetState = sheetState;
        this.scope = scope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        sheetState.expand();
        return Boolean.TRUE;
    }
}
