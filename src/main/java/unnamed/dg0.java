package unnamed;

/** A composable lambda under this name (what tj5.C remembers); the objects are {@link ComposableLambdaHolder}s,
 * callable as pm1 (composer, changed) and qm1 (scope, composer, changed). */
public interface dg0 extends pm1, qm1 {
}
