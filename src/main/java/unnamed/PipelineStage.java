package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block run with a receiver (kotlin's {@code suspend CoroutineScope.() -> Unit}):
 * invoke(receiver, continuation). LaunchedEffect blocks and coroutineScope bodies are these.
 */
public interface PipelineStage extends Function2 {
}
