/*
 * Only forwards its arguments to q81 and adds no behaviour.
 */
package unnamed;

/** A slide's full-size -> offset function from an axis offset: see {@link q81} (0 in/2 out horizontally, 1 in/3 out vertically). */
public class SlideOffsetMapper extends q81 {
    public SlideOffsetMapper(Object axisOffset, int kind) {
        super(axisOffset, kind);
    }
}
