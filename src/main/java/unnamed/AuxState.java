package unnamed;

/**
 * The job a text toolbar node runs while its toolbar shows (a kotlinx Job, cancelled to hide
 * it), under the name AttachableNode's field gives it.
 */
public interface AuxState extends CancellableTask {
}
