/*
 * A resumable state machine: each invokeSuspend call continues from label, awaiting first the main
 * pass and then the final pass of the same pointer event before it loops back. The scope and the
 * main-pass event are kept in fields so they survive suspension. Any stopping condition only sets
 * finished, which is read at the start of the next round, so the final-pass bookkeeping for the
 * current event always runs. create must run before invokeSuspend, since create is what sets
 * scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The wait inside FlowHelper.collectFlow's long-press timeout (a suspend lambda on the pointer
 * scope): follows the held pointer through the main pass of each event, recording its latest
 * change in longPress, until every pointer is up or a change is consumed (in the main or final
 * pass) or leaves the node; then it returns (no long press). If the timeout comes first, the
 * caller reads longPress.
 */
public final class LongPressWait extends BaseContinuation implements Function2 {
    /**
     * Shared with the caller through Ref.ObjectRef, so each write here is seen by the caller even
     * after this wait is cut off.
     */
    public final Ref.ObjectRef longPress;
    /**
     * The change of the pointer treated as the press; when it lifts, it is replaced by another
     * pointer that is still pressed.
     */
    public final Ref.ObjectRef currentDown;
    private AwaitPointerScope scope;
    /**
     * The main-pass event, kept across the final-pass suspension because the pointer-up check and
     * the longPress update read it rather than the final-pass event.
     */
    private PointerEvent event;
    private boolean finished;
    /**
     * 0 = await the main pass, 1 = main pass received and final pass awaited, anything else =
     * final pass received.
     */
    private int label;

    public LongPressWait(Ref.ObjectRef longPress, Ref.ObjectRef currentDown, Continuation completion) {
        super(2, completion);
        this.longPress = longPress;
        this.currentDown = currentDown;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // Each start gets a fresh instance, so launching the same lambda again never shares label
        // or finished.
        LongPressWait wait = new LongPressWait(longPress, currentDown, completion);
        wait.scope = (AwaitPointerScope) receiver;
        return wait;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((LongPressWait) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure the await resumed with, before any state is touched.
        ResultKt.throwOnFailure(result);
        Object value = result;
        while (true) {
            switch (label) {
                case 0:
                    // Stopping is tested only here, so a round that set finished still completes
                    // its final-pass step.
                    if (finished) {
                        return Unit.INSTANCE;
                    }
                    label = 1;
                    value = scope.awaitEvent(AwaitPointerScope.PASS_MAIN, this);
                    // When suspended, the marker goes back to the caller and this continuation
                    // later resumes with label 1.
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    break;
                case 1: {
                    PointerEvent main = (PointerEvent) value;
                    event = main;
                    boolean allUp = true;
                    // The node's size, used to test whether a change moved outside it.
                    long size = ((AwaitPointerEventScope) scope).getSize();
                    for (PointerInputChange change : main.changes) {
                        if (!PointerChanges.changedToUpIgnoreConsumed(change)) {
                            allUp = false;
                        }
                        // A change consumed by another handler, or one that moved outside the
                        // node, ends the wait.
                        if (change.isConsumed() || PointerChanges.isOutOfBounds(change, size)) {
                            finished = true;
                        }
                    }
                    // allUp also stays true for an event with no changes, which ends the wait too.
                    if (allUp) {
                        finished = true;
                    }
                    label = 2;
                    value = scope.awaitEvent(AwaitPointerScope.PASS_FINAL, this);
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    break;
                }
                default: {
                    // Consumption during the final pass, after other handlers have run, also ends
                    // the wait.
                    for (PointerInputChange change : ((PointerEvent) value).changes) {
                        if (change.isConsumed()) {
                            finished = true;
                        }
                    }
                    PointerInputChange down = (PointerInputChange) currentDown.element;
                    // If the tracked pointer lifted but another is still pressed, tracking moves
                    // to that pointer; with none pressed, the press is over.
                    if (PointerChanges.isPointerUp(event, down.id)) {
                        PointerInputChange newPressed = PointerChanges.firstPressed(event);
                        if (newPressed != null) {
                            currentDown.element = newPressed;
                            longPress.element = newPressed;
                        } else {
                            finished = true;
                        }
                    } else {
                        // Otherwise records the tracked pointer's change from this event.
                        longPress.element = PointerChanges.find(event, down.id);
                    }
                    // Loops back to await the next event's main pass.
                    label = 0;
                    break;
                }
            }
        }
    }
}
