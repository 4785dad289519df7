/*
 * Two immutable holders: CollectionSize carries one Spec, and Spec carries only a span count.
 */
package unnamed;

/** The size class a collection is shown at: spec.spanCount is how many items share a row. */
public class CollectionSize {
    /** A grid's layout figures. */
    public static class Spec {
        /**
         * Items per row; nothing here checks that it is positive.
         */
        public final int spanCount;

        public Spec(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public final Spec spec;

    public CollectionSize(Spec spec) {
        this.spec = spec;
    }
}
