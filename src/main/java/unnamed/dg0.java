package unnamed;

/** A composable lambda under this name (what tj5.C remembers); the objects are {@link ComposableLambdaHolder}s. */
public interface dg0 {
}
