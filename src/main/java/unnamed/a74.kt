/*
 * Has a single suspending member whose spec is untyped, so each implementation decides which kinds
 * of animation spec it accepts.
 */
package unnamed

/**
 * A state that settles by animating with a given animation spec (UtilityHelpers.animateWithSpring
 * settles one with a spring): o suspends until the animation ends and answers its result.
 */
interface a74 {
    suspend fun o(spec: Any?): Any?
}
