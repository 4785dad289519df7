package unnamed;

/**
 * Marks a scoped coroutine (kotlinx ScopeCoroutine: coroutineScope { }, withContext ...): the flow
 * context check walks up through these to the collecting job. {@link ScopedCoroutine} is one.
 */
public interface ScopedTask extends kotlinx.coroutines.Job {
}
