/*
 * Runs one semantic scrollBy action as a restartable coroutine block. invoke builds a fresh copy
 * bound to the given completion and runs its body, which picks the axis component and scrolls the
 * node's state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block of a scroll node's semantics scrollBy(x, y) action: scrolls the node's state
 * by the delta along its axis (y when vertical, x otherwise; reversed scrolling moves the other
 * way).
 */
public final class ScrollByTask extends BaseContinuation implements Function2 {
    public final ScrollNode node;
    public final float dx;
    public final float dy;

    public ScrollByTask(ScrollNode node, float dx, float dy, Continuation completion) {
        super(2, completion);
        this.node = node;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new ScrollByTask(node, dx, dy, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope is passed as the receiver, but the body never reads it; Unit starts the body
        // as a successful result.
        return ((ScrollByTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The element is read from the node when the body runs, so an element swapped in by update
        // is the one used. Example: vertical and reversed with dy 30 scrolls by -30.
        ScrollElement element = node.element;
        float delta = element.vertical ? dy : dx;
        element.state.scrollBy(element.reverse ? -delta : delta);
        return kotlin.Unit.INSTANCE;
    }
}
