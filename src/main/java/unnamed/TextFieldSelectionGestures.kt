/*
 * Runs the pointer loops that move a text field's cursor and selection: tap and double tap, long
 * press and drag, dragging the cursor or a selection handle, and tracking whether input comes from
 * touch. Each job class picks its loop by kind in run. offsetAt and positionOf convert between
 * points and offsets through the selection state's layout. Every selection change goes through
 * editor.selectVisualRange, and handle, mode and toolbar changes go through selectionState.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import java.text.BreakIterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The gesture loops of a text field's selection (Compose foundation's TextFieldSelectionState:
 * cursorHandleGestures, textFieldGestures, selectionHandleGestures). ChainedSuspendTask labels
 * 3, 5 and 6 launch them as children of the pointer-input coroutine, each one of these objects
 * (a launch block: invoke(scope, continuation) runs the loop). Positions map to offsets through
 * TextFieldSelectionState.layout; while that is null, the gestures that need it do nothing.
 * The `completion` constructor parameters are the suspend lambdas' completion (always null where
 * they are built as values) and are not used.
 */

/** A launch block running one gesture loop. */
abstract class SelectionGestureJob : (Any?, Continuation<Any?>) -> Any? {
    protected abstract suspend fun run()

    /**
     * Starts run on the caller's continuation without an interceptor, returning either its result
     * or the suspension marker.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The text offset at a position in the field, or -1 with no layout. */
internal fun TextFieldSelectionState.offsetAt(position: Long): Int {
    // Without a layout the result is -1, which every caller checks before changing the selection.
    val l = layout ?: return -1
    // The vertical coordinate is truncated to a whole number before the line is looked up.
    val line = l.getLineForVertical(OffsetValues.y(position).toInt())
    val offset = l.getOffsetForHorizontal(line, OffsetValues.x(position))
    // The offset is clamped to the shown text's length, so a point past the end gives the last
    // position.
    return offset.coerceIn(0, editor.visualValue().text.length)
}

/** The position of an offset in the field: its horizontal place, mid-height of its line. */
internal fun TextFieldSelectionState.positionOf(offset: Int): Long {
    // Unspecified means no layout; the drag loops check for it before tracking.
    val l = layout ?: return OffsetValues.Unspecified
    val line = l.getLineForOffset(offset)
    // The line's middle keeps the point inside that line when it is mapped back through offsetAt:
    // a line from 10 to 30 gives y 20.
    val y = (l.getLineTop(line) + l.getLineBottom(line)) / 2f
    return OffsetValues.pack(l.getPrimaryHorizontal(offset), y)
}

/** The word around offset (java.text word breaks), as a packed range. */
internal fun TextFieldSelectionState.wordAt(offset: Int): Long {
    val text = editor.visualValue().text.toString()
    if (text.isEmpty()) return SelectionRanges.pack(0, 0)
    val words = BreakIterator.getWordInstance()
    words.setText(text)
    val at = offset.coerceIn(0, text.length)
    // At the end of the text the search starts one character back, so the word before the cursor
    // is found: in "hi there", offset 8 searches from 7 and gives end 8.
    var end = words.following(if (at == text.length) text.length - 1 else at)
    // DONE means no later boundary, so the text's end is used.
    if (end == BreakIterator.DONE) end = text.length
    // The range starts at the last boundary before end, or 0 when there is none; in the example
    // that is 3, selecting "there".
    val start = words.preceding(end).let { if (it == BreakIterator.DONE) 0 else it }
    return SelectionRanges.pack(start, end)
}

/** Compose's detectTouchMode: every pointer event tells whether the field is used by touch. */
internal suspend fun PointerInputScope.detectTouchMode(state: TextFieldSelectionState) {
    awaitPointerEventScope {
        // The loop never returns; it ends only when the surrounding coroutine is cancelled.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Any mouse change marks the event precise; touch mode is set to the opposite, so
            // finger or stylus input sets it true.
            val precise = event.changes.any { it.type == PointerType.Mouse }
            state.selectionState.touchMode.setValue(!precise)
        }
    }
}

/** Follows one pointer until it lifts; onMove gets the drag so far. Returns whether it lifted. */
internal suspend fun AwaitPointerEventScope.trackDrag(down: PointerInputChange, onMove: (Long) -> Unit): Boolean {
    // total accumulates movement since the down, not just the latest step.
    var total = OffsetValues.Zero
    while (true) {
        val event = awaitPointerEvent()
        // If the tracked pointer is missing from an event, tracking ends and reports that it did
        // not lift.
        val change = event.changes.firstOrNull { it.id == down.id } ?: return false
        if (!change.pressed) {
            change.consume()
            return true
        }
        // Stationary events are skipped, so onMove runs only on real movement; moving from (5, 5)
        // to (8, 4) adds (3, -1) to total.
        if (change.position != change.previousPosition) {
            total = OffsetValues.pack(
                OffsetValues.x(total) + OffsetValues.x(change.position) - OffsetValues.x(change.previousPosition),
                OffsetValues.y(total) + OffsetValues.y(change.position) - OffsetValues.y(change.previousPosition),
            )
            change.consume()
            onMove(total)
        }
    }
}

private fun plus(a: Long, b: Long): Long =
    OffsetValues.pack(OffsetValues.x(a) + OffsetValues.x(b), OffsetValues.y(a) + OffsetValues.y(b))

/**
 * The cursor handle's gestures (ChainedSuspendTask label 3): kind 1 = touch mode, kind 2 = the
 * handle dragged: the cursor follows the finger (from where the cursor was), in cursor mode.
 */
class CursorHandleGestures(
    private val scope: PointerInputScope,
    private val state: TextFieldSelectionState,
    completion: Continuation<*>?,
    private val kind: Int,
) : SelectionGestureJob() {
    override suspend fun run() {
        // kind 1 only tracks touch mode; any other kind runs the cursor drag loop.
        if (kind == 1) {
            scope.detectTouchMode(state)
            return
        }
        scope.awaitEachGesture {
            val down = awaitFirstDown()
            val controller = state.selectionState
            // The drag starts from the selection's end, where the cursor sits.
            val startOffset = SelectionRanges.end(state.editor.visualValue().selection)
            val start = state.positionOf(startOffset)
            controller.setHandleState(HandleState.Cursor)
            controller.setMode(SelectionMode.Cursor)
            // Consuming the down hides it from awaitFirstDown calls that require an unconsumed
            // down.
            down.consume()
            // Each move maps the start point plus the total drag to an offset, so the cursor
            // follows the finger relative to where it began.
            trackDrag(down) { drag ->
                val offset = if (start == OffsetValues.Unspecified) -1 else state.offsetAt(plus(start, drag))
                // With no layout or a disabled field the selection is left as it is; otherwise the
                // cursor collapses to that offset.
                if (offset >= 0 && state.enabled) {
                    state.editor.selectVisualRange(SelectionRanges.pack(offset, offset))
                }
            }
            // The handle state resets once trackDrag returns, whether the finger lifted or the
            // pointer vanished.
            controller.setHandleState(HandleState.None)
        }
    }
}

/**
 * The field's touch-mode loop (kinds 0 and 1), the selection handles' press loop (kind 2: the
 * pressed handle shows as dragged until the finger lifts) and, built with three arguments, the
 * selection handles' drag (ChainedSuspendTask labels 5 and 6). The dragged handle is the start
 * one when the controller's handle state says SelectionStart, the end one otherwise; it moves
 * with the finger while the other end stays.
 */
class SegmentSetup private constructor(
    private val state: TextFieldSelectionState,
    private val scope: PointerInputScope,
    private val kind: Int,
) : SelectionGestureJob() {
    /**
     * The secondary constructors only choose the kind; the three-argument form always selects the
     * handle drag.
     */
    constructor(state: TextFieldSelectionState, scope: PointerInputScope, completion: Continuation<*>?, kind: Int) :
        this(state, scope, kind)

    constructor(scope: PointerInputScope, state: TextFieldSelectionState, completion: Continuation<*>?) :
        this(state, scope, HANDLE_DRAG)

    override suspend fun run() {
        when (kind) {
            // kinds 0 and 1 both only track touch mode.
            0, 1 -> scope.detectTouchMode(state)
            2 -> scope.awaitEachGesture {
                // A down is accepted even if already consumed; the toolbar stays hidden until the
                // up or the cancel.
                awaitFirstDown(requireUnconsumed = false)
                val controller = state.selectionState
                controller.setToolbarVisible(false)
                waitForUpOrCancellation()
                // The handle state returns to None after every press, whatever it was before.
                controller.setHandleState(HandleState.None)
                controller.setToolbarVisible(true)
            }
            else -> scope.awaitEachGesture { dragHandle(awaitFirstDown()) }
        }
    }

    private suspend fun AwaitPointerEventScope.dragHandle(down: PointerInputChange) {
        val controller = state.selectionState
        val range = state.editor.visualValue().selection
        val startPos = state.positionOf(SelectionRanges.start(range))
        val endPos = state.positionOf(SelectionRanges.end(range))
        // endPos needs no check of its own, since both points come from the same layout.
        if (startPos == OffsetValues.Unspecified) return
        // The moved handle is read from the handle state set before this gesture; any value other
        // than SelectionStart means the end handle.
        val startHandle = controller.handleState.getValue() == HandleState.SelectionStart
        val from = if (startHandle) startPos else endPos
        controller.setHandleState(if (startHandle) HandleState.SelectionStart else HandleState.SelectionEnd)
        controller.setToolbarVisible(false)
        down.consume()
        // from is the moved end's point on screen, so the drag shifts it relative to where it
        // began.
        trackDrag(down) { drag ->
            val offset = state.offsetAt(plus(from, drag))
            if (offset >= 0 && state.enabled) {
                // The other end is read again on each move; the start can pass the end, giving a
                // range such as 9 to 4.
                val current = state.editor.visualValue().selection
                val next = if (startHandle) SelectionRanges.pack(offset, SelectionRanges.end(current))
                else SelectionRanges.pack(SelectionRanges.start(current), offset)
                state.editor.selectVisualRange(next)
            }
        }
        // Once the finger lifts or the pointer is lost, the handles return to idle and the toolbar
        // shows again.
        controller.setHandleState(HandleState.None)
        controller.setToolbarVisible(true)
    }

    private companion object {
        /**
         * Any kind other than 0, 1 or 2 runs the handle drag.
         */
        const val HANDLE_DRAG = 3
    }
}

/**
 * The field's taps (ChainedSuspendTask label 5, kind 19): a tap takes focus and puts the cursor
 * at the tapped place (cursor mode, the handle shown in touch mode); a second tap within the
 * double-tap time selects the word there.
 */
class TableRefresh(
    owner: ChannelPlan,
    private val state: TextFieldSelectionState,
    private val scope: PointerInputScope,
    private val requestFocus: () -> Unit,
    completion: Continuation<*>?,
    kind: Int,
) : SelectionGestureJob() {
    override suspend fun run() {
        scope.awaitEachGesture {
            val down = awaitFirstDown()
            // A cancelled press ends the gesture without taking focus or moving the cursor.
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            up.consume()
            // Focus is requested before the offset check, so a tap takes focus even with no layout
            // or a disabled field.
            requestFocus()
            val controller = state.selectionState
            // The down position, not the up, decides where the cursor goes.
            val offset = state.offsetAt(down.position)
            if (offset >= 0 && state.enabled) {
                state.editor.selectVisualRange(SelectionRanges.pack(offset, offset))
                controller.setMode(SelectionMode.Cursor)
                // The cursor handle appears only when touch mode is true.
                if (controller.touchMode.getValue() == true) controller.setHandleState(HandleState.Cursor)
            }
            // A second down must come within the double-tap timeout; otherwise the gesture ends
            // with only the cursor placed.
            val second = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
                ?: return@awaitEachGesture
            val secondUp = waitForUpOrCancellation() ?: return@awaitEachGesture
            secondUp.consume()
            // The word is taken at the second press, which may be elsewhere than the first.
            val at = state.offsetAt(second.position)
            if (at >= 0 && state.enabled) {
                state.editor.selectVisualRange(state.wordAt(at))
                controller.setHandleState(HandleState.None)
                // The handle state is cleared before selection starts, which is given the
                // touch-mode flag.
                controller.enterSelection(controller.touchMode.getValue() == true)
            }
        }
    }
}

/**
 * The field's long press and the drag after it (ChainedSuspendTask label 5, kind 6): the press
 * takes focus and selects the word there; dragging extends the selection to the finger; the
 * toolbar shows when the finger lifts.
 */
class TableFinalize(
    private val state: TextFieldSelectionState,
    private val scope: PointerInputScope,
    private val requestFocus: () -> Unit,
    completion: Continuation<*>?,
    kind: Int,
) : SelectionGestureJob() {
    override suspend fun run() {
        scope.awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            // The result is null only if the finger stays down for the whole long-press time; an
            // up or a cancel (which returns down itself) is non-null and ends the gesture.
            val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() ?: down }
            if (released != null) return@awaitEachGesture
            // Focus is requested before the layout and enabled checks.
            requestFocus()
            val offset = state.offsetAt(down.position)
            if (offset < 0 || !state.enabled) return@awaitEachGesture
            val controller = state.selectionState
            val word = state.wordAt(offset)
            state.editor.selectVisualRange(word)
            controller.enterSelection(false)
            down.consume()
            // The anchor is the word's start: dragging before it keeps the word's end fixed, and
            // dragging after it keeps the start and never shrinks the range below the word.
            val anchor = SelectionRanges.start(word)
            trackDrag(down) { drag ->
                val at = state.offsetAt(plus(down.position, drag))
                // With a word from 4 to 9, a finger at 2 gives 2 to 9, at 6 gives 4 to 9 and at 12
                // gives 4 to 12.
                if (at >= 0) state.editor.selectVisualRange(
                    if (at < anchor) SelectionRanges.pack(at, SelectionRanges.end(word))
                    else SelectionRanges.pack(anchor, maxOf(at, SelectionRanges.end(word)))
                )
            }
            // The toolbar shows once the finger lifts or the pointer is lost.
            controller.setToolbarVisible(true)
        }
    }
}
