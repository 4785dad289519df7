/*
 * Subclass of Offset that adds only a constructor, which stores the packed value through super.
 */
package unnamed;

/** A boxed pointer position (Offset; field packed) under the name a drag callback reads it by; see {@link Offset}. */
public class PointerOffset extends Offset {
    public PointerOffset(long packed) {
        super(packed);
    }
}
