/*
 * Aliases zl2's CREATED, STARTED and RESUMED constants under another type name.
 */
package unnamed;

/** A lifecycle state under this name; the values are {@link zl2}s. */
public interface LifecycleLevel {
    zl2 CREATED = zl2.CREATED;
    zl2 STARTED = zl2.STARTED;
    zl2 RESUMED = zl2.RESUMED;
}
