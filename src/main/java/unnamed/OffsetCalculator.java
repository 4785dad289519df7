/*
 * Adds nothing to SlideOffsetLambda except the Disposable type; invoke forwards the full size to
 * the superclass, whose kind selects the formula.
 */
package unnamed;

/**
 * A slide's axis offset (full size -> offset) by kind, as {@link SlideOffsetLambda}: 26 = -size (the
 * content enters from a full size before the start, i.e. from above for a vertical slide).
 */
public class OffsetCalculator extends SlideOffsetLambda implements Disposable {
    public OffsetCalculator(int kind) {
        super(kind);
    }

    @Override
    public Object invoke(Object fullSize) {
        return super.invoke(fullSize);
    }
}
