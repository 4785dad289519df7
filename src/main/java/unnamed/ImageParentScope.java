package unnamed;

/**
 * The scope of an async image's content (Coil's SubcomposeAsyncImageScope, itself a BoxScope).
 * RealSubcomposeAsyncImageScope is one.
 */
public interface ImageParentScope {
}
