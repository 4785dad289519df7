package unnamed;

/**
 * A pending job (kotlinx Job) under the name the node updates give it: cancel(null) cancels it.
 * Our jobs (h62) are ones.
 */
public interface CancellableTask extends JobHandle {
}
