package unnamed;

/**
 * Single-method contract receiving a context, two Float values, a callback and a continuation.
 */
public interface SuspendPairHandler {
    Object handle(HandlerContext context, Float first, Float second, Callback callback, ContinuationHandle continuation);
}
