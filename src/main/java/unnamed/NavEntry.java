/*
 * Interface that exposes only an entry's key; NavEntryItem implements it.
 */
package unnamed;

/** A navigation entry under this name (navigation3's NavEntry): its key (the route); see {@link NavEntryItem}. */
public interface NavEntry {
    Object getKey();
}
