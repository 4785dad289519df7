// Stands in for androidx.compose.ui.input.pointer (Jetpack Compose UI): pointer events, the
// pointer-input scopes gesture code suspends in, and the handler that runs a pointerInput block
// (Compose's SuspendingPointerInputModifierNodeImpl). Events come from the unnamed toolkit's
// SuspendingPointerInputNode, which wraps the toolkit's own PointerEvent/PointerInputChange.
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The three passes an event goes through. */
enum class PointerEventPass { Initial, Main, Final }

/** Kind of pointer. */
class PointerType private constructor(val value: Int) {
    override fun equals(other: Any?) = other is PointerType && other.value == value
    override fun hashCode() = value
    override fun toString() = when (value) {
        1 -> "Touch"; 2 -> "Mouse"; 3 -> "Stylus"; 4 -> "Eraser"; else -> "Unknown"
    }

    companion object {
        @JvmField val Unknown = PointerType(0)
        @JvmField val Touch = PointerType(1)
        @JvmField val Mouse = PointerType(2)
        @JvmField val Stylus = PointerType(3)
        @JvmField val Eraser = PointerType(4)

        @JvmStatic fun of(value: Int): PointerType = when (value) {
            1 -> Touch; 2 -> Mouse; 3 -> Stylus; 4 -> Eraser; else -> Unknown
        }
    }
}

/** Kind of event. */
class PointerEventType private constructor(val value: Int) {
    override fun equals(other: Any?) = other is PointerEventType && other.value == value
    override fun hashCode() = value
    override fun toString() = when (value) {
        1 -> "Press"; 2 -> "Release"; 3 -> "Move"; 4 -> "Enter"; 5 -> "Exit"; 6 -> "Scroll"; else -> "Unknown"
    }

    companion object {
        @JvmField val Unknown = PointerEventType(0)
        @JvmField val Press = PointerEventType(1)
        @JvmField val Release = PointerEventType(2)
        @JvmField val Move = PointerEventType(3)
        @JvmField val Enter = PointerEventType(4)
        @JvmField val Exit = PointerEventType(5)
        @JvmField val Scroll = PointerEventType(6)

        @JvmStatic fun of(value: Int): PointerEventType = when (value) {
            1 -> Press; 2 -> Release; 3 -> Move; 4 -> Enter; 5 -> Exit; 6 -> Scroll; else -> Unknown
        }
    }
}

/**
 * One pointer's change, over the toolkit's change: positions are packed offsets in the node's
 * coordinates; consuming it consumes the toolkit's change.
 */
class PointerInputChange(val change: unnamed.PointerInputChange) {
    val id: Long get() = change.id
    val uptimeMillis: Long get() = change.uptimeMillis
    val position: Long get() = change.position
    val pressed: Boolean get() = change.pressed
    val previousUptimeMillis: Long get() = change.previousUptimeMillis
    val previousPosition: Long get() = change.previousPosition
    val previousPressed: Boolean get() = change.previousPressed
    val type: PointerType get() = PointerType.of(change.type)
    val isConsumed: Boolean get() = change.isConsumed()

    fun consume() = change.consume()

    fun changedToDown() = !isConsumed && !previousPressed && pressed
    fun changedToDownIgnoreConsumed() = !previousPressed && pressed
    fun changedToUp() = !isConsumed && previousPressed && !pressed
    fun changedToUpIgnoreConsumed() = previousPressed && !pressed

    override fun toString() = "PointerInputChange($change)"
}

/** One event: the changes of all pointers and its type. */
class PointerEvent(val changes: List<PointerInputChange>, val type: PointerEventType, val source: unnamed.PointerEvent?)

/** Timing and distance limits of gestures (Compose's ViewConfiguration). */
interface ViewConfiguration {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    /**
     * Compose's ViewConfiguration also declares maximumFlingVelocity and minimumTouchTargetSize;
     * code reading them has nothing here.
     */
    val touchSlop: Float
}

/** Android's standard gesture timings; slop from the density. */
class DefaultViewConfiguration(density: Float) : ViewConfiguration {
    /**
     * These timings and the slop factor are fixed; Compose on Android reads them from
     * android.view.ViewConfiguration, so device or user settings that change them there have no
     * effect here.
     */
    override val longPressTimeoutMillis: Long = 400L
    override val doubleTapTimeoutMillis: Long = 300L
    override val doubleTapMinTimeMillis: Long = 40L
    override val touchSlop: Float = 8f * density
}

/** Thrown out of [AwaitPointerEventScope.withTimeout] when the time runs out. */
class PointerEventTimeoutCancellationException(time: Long) :
    CancellationException("Timed out waiting for $time ms") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}

/** The scope of one pointer-event handling coroutine. */
interface AwaitPointerEventScope : unnamed.Density {
    /**
     * Size here is a packed Long, where Compose's scopes give an IntSize; neither scope has
     * Compose's extendedTouchPadding.
     */
    val size: Long
    val viewConfiguration: ViewConfiguration
    val currentEvent: PointerEvent
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T?
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T
}

/** The receiver of a pointerInput block. */
interface PointerInputScope : unnamed.Density {
    /**
     * Compose's PointerInputScope also has extendedTouchPadding and
     * interceptOutOfBoundsChildEvents, which are missing here.
     */
    val size: Long
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** A pointerInput block as an object. */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

/**
 * Runs a pointerInput block (Compose's SuspendingPointerInputModifierNodeImpl): the block runs in
 * [scope] when the first event comes; each awaitPointerEventScope is a handler coroutine that
 * awaits events of one pass. [dispatch] hands an event pass to the waiting handlers.
 */
class SuspendingPointerInputHandler(
    private val densitySource: unnamed.Density,
    private val scope: CoroutineScope,
    private val block: Any,
) : PointerInputScope {
    override var size: Long = 0L
        internal set
    override val viewConfiguration: ViewConfiguration = DefaultViewConfiguration(densitySource.getDensity())
    override fun getDensity(): Float = densitySource.getDensity()
    override fun getFontScale(): Float = densitySource.getFontScale()

    private val handlers = ArrayList<Handler<*>>()
    private var job: Job? = null
    internal var lastEvent: PointerEvent = PointerEvent(emptyList(), PointerEventType.Unknown, null)

    /** Starts the block if it is not running. */
    fun start() {
        if (job != null) return
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            runBlock(this@SuspendingPointerInputHandler)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBlock(receiver: PointerInputScope) {
        val b = block
        when (b) {
            is PointerInputEventHandler -> with(b) { receiver.invoke() }
            else -> {
                // A suspend function object (receiver, continuation).
                val f = b as (PointerInputScope, Continuation<Any?>) -> Any?
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> f(receiver, c) }
            }
        }
    }

    /** Cancels the running block; the next event starts it again. */
    fun reset() {
        job?.cancel()
        job = null
        synchronized(handlers) { handlers.clear() }
    }

    /** Hands [event] at [pass] to the handlers waiting for that pass. */
    fun dispatch(event: unnamed.PointerEvent, pass: Int, bounds: Long) {
        size = bounds
        start()
        val wrapped = PointerEvent(event.changes.map { PointerInputChange(it) }, PointerEventType.of(event.type), event)
        lastEvent = wrapped
        val p = PointerEventPass.values()[pass]
        val waiting = synchronized(handlers) { ArrayList(handlers) }
        // Every pass goes to the handlers in the order they registered; Compose sends the Main
        // pass to them in reverse order and the Initial and Final passes forward.
        for (h in waiting) h.offer(wrapped, p)
    }

    /** The event in flight was cancelled: every handler gets a cancel event (all pointers up). */
    fun cancel() {
        val up = lastEvent.changes.map {
            val c = it.change
            val copy = unnamed.PointerInputChange(c.id, c.uptimeMillis, c.position, false, c.pressure, c.uptimeMillis,
                c.position, c.pressed, false, c.type, c.scrollDelta)
            copy.consume()
            PointerInputChange(copy)
        }
        val event = PointerEvent(up, PointerEventType.Release, null)
        val waiting = synchronized(handlers) { ArrayList(handlers) }
        for (pass in PointerEventPass.values()) for (h in waiting) h.offer(event, pass)
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R {
        val handler = Handler<R>(this)
        synchronized(handlers) { handlers.add(handler) }
        try {
            return handler.block()
        } finally {
            synchronized(handlers) { handlers.remove(handler) }
        }
    }

    /** One awaitPointerEventScope: waits for events of one pass at a time. */
    class Handler<R>(private val owner: SuspendingPointerInputHandler) : AwaitPointerEventScope, unnamed.AwaitPointerScope {
        private var waiting: CancellableContinuation<PointerEvent>? = null
        private var waitingPass = PointerEventPass.Main
        override var currentEvent: PointerEvent = owner.lastEvent
            private set
        override val size: Long get() = owner.size
        override val viewConfiguration: ViewConfiguration get() = owner.viewConfiguration
        override fun getDensity(): Float = owner.getDensity()
        override fun getFontScale(): Float = owner.getFontScale()

        internal fun offer(event: PointerEvent, pass: PointerEventPass) {
            val c = waiting ?: return
            if (pass != waitingPass) return
            waiting = null
            currentEvent = event
            c.resume(event)
        }

        // The scope as the Java gesture functions use it (unnamed.AwaitPointerScope, added by coro2):
        // the same events in the toolkit's own types.
        override suspend fun awaitEvent(pass: Int): Any? = awaitPointerEvent(PointerEventPass.values()[pass]).toToolkit()

        override fun toolkitEvent(): unnamed.PointerEvent = currentEvent.toToolkit()

        override fun getTouchSlop(): Float = viewConfiguration.touchSlop

        private fun PointerEvent.toToolkit(): unnamed.PointerEvent =
            source ?: unnamed.PointerEvent(changes.map { it.change }, type.value, null)

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
            suspendCancellableCoroutine { c ->
                waitingPass = pass
                waiting = c
                c.invokeOnCancellation { if (waiting === c) waiting = null }
            }

        override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
            try {
                withTimeout(timeMillis, block)
            } catch (e: PointerEventTimeoutCancellationException) {
                null
            }

        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            if (timeMillis <= 0L) {
                waiting?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
            }
            val timer = owner.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                delay(timeMillis)
                val c = waiting
                if (c != null) {
                    waiting = null
                    c.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
                }
            }
            try {
                return block()
            } finally {
                timer.cancel()
            }
        }

    }
}
