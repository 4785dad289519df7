/*
 * Defines a single cleanup() callback for releasing held resources.
 */
package unnamed;

/** Something that releases what it holds when cleanup() is called (ResetLambda kind 0). */
public interface CleanupTarget {
    void cleanup();
}
