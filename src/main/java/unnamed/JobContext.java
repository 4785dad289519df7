package unnamed;

/** A coroutine context under the name RankUtil's delay code reads it by (ContextView is one). */
public interface JobContext extends kotlin.coroutines.CoroutineContext {
}
