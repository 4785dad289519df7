/*
 * Nothing here fixes what value holds before collect has produced anything; each implementation
 * decides that initial state.
 */
package unnamed

/**
 * A state that is filled by collecting its sources: [collect] runs the collection (suspending
 * while it goes on) and [value] is the current state. CombinedStateCollector.kt implements it.
 * Kotlin interface, because the Java StateSource (getValue) can't be overridden by a Kotlin
 * `override val value`. (kt1)
 */
interface CombinedStateSource {
    suspend fun collect()

    val value: Any?
}
