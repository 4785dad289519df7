/*
 * Holds a mutable cleanup slot that can be set or cleared.
 */
package unnamed;

/** Holds the cleanup to run when something is released (null: nothing to clean). */
public final class CleanupHolder {
    public Provider cleanup;
}
