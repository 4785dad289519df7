/*
 * Bridges the kotlinx FlowCollector and the short-named ef1, so either kind can be passed where
 * the other is needed.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector (kotlinx FlowCollector) under its short name: i is emit. Declared in Kotlin
 * because Kotlin code (mf1, PageLoader) calls i as a suspend function. A real kotlinx collector
 * is seen as one through [of].
 */
interface ef1 : FlowCollector<Any?> {

    suspend fun i(value: Any?)

    /**
     * emit forwards to i, so implementers write only i and the flow library still sees an ordinary
     * collector.
     */
    override suspend fun emit(value: Any?) {
        i(value)
    }

    companion object {
        /** collector as an ef1 (itself when it is one). */
        @JvmStatic
        fun of(collector: FlowCollector<Any?>): ef1 = collector as? ef1 ?: object : ef1 {
            override suspend fun i(value: Any?) {
                collector.emit(value)
            }
        }
    }
}
