/*
 * Three public flags hold the store's state; enter is its only method and writes only retaining.
 */
package unnamed;

/**
 * A store of values retained while its content is out of composition (Compose's managed retained
 * values store). It may enter one composition once (LayoutRenderer checks entered and released);
 * once entered it retains the values its content leaves behind.
 */
public final class ManagedValues implements ValueStore {
    public boolean released;
    public boolean entered;
    public boolean retaining;

    /** defaults: Kotlin's default-argument mask (no arguments to default). */
    public ManagedValues(int defaults) {
    }

    /** Starts retaining values for the composition it enters. */
    public void enter() {
        // A store already released never retains: retaining becomes false whenever released is
        // true.
        retaining = !released;
    }
}
