package unnamed;

/**
 * What a gesture function runs on, as its continuation frame keeps it (ContinuationState2.L$0):
 * the pointer-event scope. AwaitPointerScope is the scope with its operations.
 */
public interface Owner {
}
