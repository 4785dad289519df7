package unnamed

/** Runs [block] with a [StateProducerScope] bound to [flowHolder] and the caller's coroutine context. */
class StateCollectJob (
    val block:      suspend (StateProducerScope) -> Unit,
    val flowHolder: MutableValue,
    // creation-site index; every variant runs the same body
    val variant: Int
) : suspend (CoroutineScopeRef) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeRef) {
        // A new producer scope is built on each call. The variant is never read.
        block(StateProducerScope(flowHolder, scope.text()))
    }

}
