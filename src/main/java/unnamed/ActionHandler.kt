/*
 * Lets implementers write invoke instead of emit: the default emit forwards each value to invoke
 * and discards whatever invoke returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector (kotlinx FlowCollector) whose emit is named invoke: each value of a collected
 * flow is passed to invoke, which may suspend. Declared in Kotlin because its invoke is a suspend
 * function that Kotlin classes override.
 */
interface ActionHandler<in T> : FlowCollector<T> {

    suspend fun invoke(value: T): Any?

    override suspend fun emit(value: T) {
        invoke(value)
    }
}
