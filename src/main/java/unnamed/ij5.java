/*
 * Holds a flag and a shared ie3, both fixed at construction; the ie3 is stored as passed, so every
 * holder shares its lock.
 */
package unnamed;

/**
 * A database's invalidation tracker (Room's TriggerBasedInvalidationTracker) under its short name:
 * c = keep the modification log in a TEMP table, g = the observed tables' states.
 */
public final class ij5 {
    public final boolean c;
    public final ie3 g;

    public ij5(boolean useTempTable, ie3 states) {
        this.c = useTempTable;
        this.g = states;
    }
}
