/*
 * Copies the three OverflowPolicy constants into static fields of the same names; the class has no
 * instances.
 */
package unnamed;

/**
 * Holder of the buffer-overflow policies (kotlinx BufferOverflow) under the short name.
 */
public final class lz {
    public static final OverflowPolicy SUSPEND = OverflowPolicy.SUSPEND;
    public static final OverflowPolicy DROP_OLDEST = OverflowPolicy.DROP_OLDEST;
    public static final OverflowPolicy DROP_LATEST = OverflowPolicy.DROP_LATEST;

    private lz() {
    }
}
