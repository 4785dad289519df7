/*
 * Base for alignments that carry one horizontal bias, fixed at construction; subclasses supply the
 * x computation through align.
 */
package unnamed;

/**
 * A name for an alignment used with its horizontal part (Compose's Alignment.Horizontal /
 * BiasAlignment.Horizontal): {@code bias} and {@link #align}. {@link BiasAlignment} is the one
 * implementation.
 */
public abstract class Alignment implements o7, ContentAlignment {
    /**
     * CENTER is the same object as AlignmentValues.Center.
     */
    public static final BiasAlignment CENTER = AlignmentValues.Center;

    /** The horizontal bias (-1 start .. 1 end). */
    public final float bias;

    protected Alignment(float bias) {
        this.bias = bias;
    }

    /** x of a child of {@code size} in {@code space}. */
    public abstract int align(int size, int space, LayoutDirection layoutDirection);
}
