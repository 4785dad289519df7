package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The scope gesture functions await pointer events in (Compose's AwaitPointerEventScope) as the
 * Java gesture functions (SuspendHelpers.invoke, SuspendSupport.resume, ScaleSupport.scaleSuspend)
 * use it, in the toolkit's own types. The Kotlin stand-in's scopes (SuspendingPointerInputHandler
 * handlers) are ones, so Kotlin pointerInput blocks pass `this` to them.
 */
public interface AwaitPointerScope extends Owner {
    /** Pointer event passes, in order. */
    int PASS_INITIAL = 0, PASS_MAIN = 1, PASS_FINAL = 2;

    /** Suspends until the next pointer event of pass; returns it (a PointerEvent). */
    Object awaitEvent(int pass, Continuation continuation);

    /** The event handled last (what currentEvent is in Compose). */
    PointerEvent toolkitEvent();

    /** How far a pointer must move before it counts as a drag, in pixels. */
    float getTouchSlop();
}
