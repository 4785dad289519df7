package unnamed;

/** A composable lambda under this name; the objects are {@link ComposableLambdaHolder}s. */
public interface CachedLambda {
}
