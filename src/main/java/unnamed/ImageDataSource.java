/*
 * Four constants in a fixed order; ordinal values follow this order, so reordering changes them.
 */
package unnamed;

/** Where a loaded image came from (Coil's DataSource). */
public enum ImageDataSource {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
