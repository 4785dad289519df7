/*
 * A single boolean box; volatile, so a write on one thread is seen by reads on others.
 */
package unnamed;

/** A boolean shared between a gesture and the job it started (Kotlin's Ref.BooleanRef). */
public final class Flag {
    public volatile boolean value;
}
