/*
 * Holds a final Store and a Handle that starts null and can be reassigned.
 */
package unnamed;

public final class StoreHolder
{
    public final Store store;
    public Handle handle;
    
    public StoreHolder(final Store store) {
        this.store = store;
    }
}
