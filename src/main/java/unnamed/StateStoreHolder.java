/*
 * Declares one getter for the holder's StateStore, through which keyed values are read and
 * written.
 */
package unnamed;

/** Something that keeps values under StateKeys (read as holder[key]). */
public interface StateStoreHolder {
    StateStore getStore();
}
