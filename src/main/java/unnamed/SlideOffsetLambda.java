/*
 * Picks one of two offset formulas by kind for page transitions.
 */
package unnamed;

/**
 * The chat page's slide offsets (full width -> offset), by kind: 10 the entering content starts a
 * full width to the end ({@code it}), 26 the leaving content ends a full width to the start
 * ({@code -it}): a forward "push" between pages.
 */
public class SlideOffsetLambda implements SlideFunction {
    public final int kind;

    public SlideOffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fullSize) {
        int size = ((Number) fullSize).intValue();
        // Only kind 26 negates the size; every other kind, not just 10, returns it as is. For
        // example, width 1080 gives -1080 for kind 26 and 1080 otherwise.
        return kind == 26 ? -size : size;
    }
}
