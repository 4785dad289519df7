/*
 * Immutable holder of a sync bar's name, stored as given.
 */
package unnamed;

/** A sync-bar marker: the bar's name. */
public final class SyncBarMarker {
    public final String name;

    public SyncBarMarker(String name) {
        this.name = name;
    }
}
