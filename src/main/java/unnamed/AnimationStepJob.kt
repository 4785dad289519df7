/*
 * Implements a suspending pointer-input handler whose behaviour is fixed by the constructor used,
 * with invoke dispatching on the stored mode. In drag mode, it waits for a down, then for
 * horizontal slop, reports the over-slop delta once, and then passes each later move's horizontal
 * change to the drag callback. In press mode, it launches a reset of the shared press scope first.
 * Every later press-scope action is launched after that reset job, so each one runs only after the
 * reset.
 */
package unnamed

/**
 * Pointer-input job with two modes: mode 0 follows a horizontal drag,
 * mode 1 handles a press that may end in a tap.
 * In mode 0 [onDragStart], [onDragEnd] and [onDragCancel] are held but not called.
 */
class AnimationStepJob private constructor(
    val mode:             Int,
    val onDragStart:      ((PointerPosition) -> Unit)?,
    val onHorizontalDrag: ((PointerChange, Float) -> Unit)?,
    val onDragEnd:        (() -> Unit)?,
    val onDragCancel:     (() -> Unit)?,
    val coroutineScope:   CoroutineScopeRef?,
    val onPress:          (suspend (PressScope, PointerPosition) -> Unit)?,
    val onTap:            ((PointerPosition) -> Unit)?,
    val pressScope:       PressScope?
    ) : suspend (PointerScope) -> Unit {

    /**
     * Selects mode 0 and leaves the press-related fields null; followHorizontalDrag reads only
     * onHorizontalDrag.
     */
    constructor(
        onDragStart:      (PointerPosition) -> Unit,
        onHorizontalDrag: (PointerChange, Float) -> Unit,
        onDragEnd:        () -> Unit,
        onDragCancel:     () -> Unit
    ) : this(0, onDragStart, onHorizontalDrag, onDragEnd, onDragCancel, null, null, null, null)

    /**
     * Selects mode 1 and leaves the drag callbacks null; they are never read on this path.
     */
    constructor(
        coroutineScope: CoroutineScopeRef,
        onPress:        suspend (PressScope, PointerPosition) -> Unit,
        onTap:          (PointerPosition) -> Unit,
        pressScope:     PressScope
    ) : this(1, null, null, null, null, coroutineScope, onPress, onTap, pressScope)

    override suspend fun invoke(scope: PointerScope) {
        // Any mode other than 0 falls through to press handling.
        when (mode) {
            0 -> followHorizontalDrag(scope)
            else -> handlePress(scope)
        }
    }

    private suspend fun followHorizontalDrag(scope: PointerScope) {
        val onHorizontalDrag = onHorizontalDrag!!
        val down = scope.awaitPointerDown(false)
        var overSlop = 0f
        // If the slop wait yields null, the gesture ends with no drag callback at all. Each change
        // passed to the lambda is consumed, and its overshoot replaces overSlop, so only the last
        // value is reported.
        val drag = scope.awaitHorizontalSlop(down.id, down.type) { change, over ->
            change.consume()
            overSlop = over
        } ?: return

        onHorizontalDrag(drag, overSlop)
        scope.trackHorizontalDrag(drag.id) { change ->
            onHorizontalDrag(change, change.horizontalChange())
            change.consume()
        }
    }

    private suspend fun handlePress(scope: PointerScope) {
        val coroutineScope = coroutineScope!!
        val pressScope = pressScope!!
        // Launched before waiting for the down, so the reset starts at once; the later launches
        // take resetJob so they run behind it.
        val resetJob = coroutineScope.launchJob { pressScope.reset() }
        val down = scope.awaitPointerDown()
        down.consume()

        val onPress = onPress!!
        // The identity check against the shared empty handler skips launching a coroutine when no
        // real press callback was given.
        if (onPress !== EmptyPressHandler) {
            coroutineScope.launchAfterJob(resetJob) { onPress(pressScope, PointerPosition(down.position)) }
        }

        // A null result takes the cancel path. Otherwise the up is consumed, release is scheduled,
        // and onTap runs right away on this coroutine, possibly before release has executed.
        val up = scope.awaitUpOrCancel(PointerPass.Main)
        if (up == null) {
            coroutineScope.launchAfterJob(resetJob) { pressScope.cancel() }
        } else {
            up.consume()
            coroutineScope.launchAfterJob(resetJob) { pressScope.release() }
            onTap!!(PointerPosition(up.position))
        }
    }
}
