/*
 * Adds no behaviour; the constructor only forwards the axis offset and kind to q81.
 */
package unnamed;

/** A slide's full-size -> offset function from an axis offset under this name (kind 1: entering vertically); see {@link q81}. */
public class OffsetTransform extends q81 {
    public OffsetTransform(Object axisOffset, int kind) {
        super(axisOffset, kind);
    }
}
