/*
 * Executes the worker with DispatcherKind.Default when dispatcherKind is 0 and with UserInput for
 * any other value, ignoring the scope argument.
 */
package unnamed

class DispatcherYield(
    val worker: Worker,
    val dispatcherKind: Int,
) : suspend (CoroutineScopeRef) -> Unit {

    override suspend fun invoke(scope: CoroutineScopeRef) {
        when (dispatcherKind) {
            0 -> worker.execute(DispatcherKind.Default)
            else -> worker.execute(DispatcherKind.UserInput)
        }
    }
}
