/*
 * Describes what a drag callback needs from its node: a coroutine scope to launch work in and a
 * suspend handler for each drag step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * A drag-gesture node as its delta callback sees it: the scope it runs its gesture work in (the
 * node's coroutine scope while attached) and the suspend handler of one drag step (the delta along
 * the drag axis and the pointer position, a packed Offset).
 */
public interface GestureNode {
    CoroutineScope coroutineScope();

    /** Handles one drag step; a suspend function (returns COROUTINE_SUSPENDED when it suspends). */
    Object onDrag(float delta, long pointerPosition, Continuation<Object> continuation);
}
