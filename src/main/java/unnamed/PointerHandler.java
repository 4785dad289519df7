/*
 * A single-method callback for packed offsets; implementations unpack x and y from the long.
 */
package unnamed;

/** Takes the offsets a pointer gesture reports (a drag amount or a position), packed as Compose's Offset. */
public interface PointerHandler {
    void onOffset(long packedOffset);
}
