/*
 * Runs a select on top of SelectInstance. Callers register clauses with f first; d then suspends
 * until one clause wins and completes the select. c alone is for a select whose clause is already
 * chosen. The class holds no state of its own beyond what SelectInstance keeps.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A select as Kotlin code runs it (kotlinx SelectImplementation): [f] registers a clause,
 * [c] completes an already selected select, [d] waits until a clause selects it and then
 * completes it. Completing runs the selected clause's block, whose result is the select's.
 * SelectInstance does the work (Kotlin sees its complete(Continuation) as a suspend function);
 * this class adds the waiting step.
 */
class qk4(context: CoroutineContext) : SelectInstance(context) {

    /** Registers clause (reregister: see SelectInstance.register). */
    fun f(clause: ok4, reregister: Boolean) {
        // The reregister flag is passed through unchanged to register.
        register(clause, reregister)
    }

    /** Completes the selected select: the selected clause's block runs with its result. */
    suspend fun c(): Any? = complete()

    /** Waits until a clause selects this select, then completes it. */
    suspend fun d(): Any? {
        // This suspends until waitForSelection's continuation is resumed; if the caller is
        // cancelled first, the wait throws CancellationException and c is never reached.
        suspendCancellableCoroutine<Unit> { continuation -> waitForSelection(continuation) }
        // Completion runs only after the wait returns, so the chosen clause's block sees the
        // selected result.
        return c()
    }

    companion object {
        /** The select's state (SelectInstance.STATE): the selected clause (an ok4) once selected. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val f: AtomicReferenceFieldUpdater<Any, Any?> = SelectInstance.STATE as AtomicReferenceFieldUpdater<Any, Any?>
    }
}
