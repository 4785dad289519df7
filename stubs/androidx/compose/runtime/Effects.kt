// Stands in for LaunchedEffect of androidx.compose.runtime (Jetpack Compose runtime): runs block in
// a coroutine while the call stays in the composition, restarting it when key1 changes.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val applyContext = currentComposer.applyCoroutineContext
    remember(key1) { LaunchedEffectImpl(applyContext, block) }
}

/** The remembered job holder: launches when remembered, cancels when forgotten or abandoned. */
internal class LaunchedEffectImpl(
    parentContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private val scope = CoroutineScope(parentContext)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel(kotlinx.coroutines.CancellationException("Old job was still running!"))
        job = scope.launch(block = task)
    }

    override fun onForgotten() {
        job?.cancel(kotlinx.coroutines.CancellationException("The effect left the composition"))
        job = null
    }

    override fun onAbandoned() {
        job?.cancel(kotlinx.coroutines.CancellationException("The effect left the composition"))
        job = null
    }
}
