/*
 * Declares how content is positioned within a space, with one overload accepting the other
 * direction type.
 */
package unnamed;

/**
 * A 2D alignment as the zoomable image places content (Compose's Alignment.align(size, space,
 * layoutDirection), packed IntSizes in, packed IntOffset out). BiasAlignment is one.
 */
public interface Placement {
    long align(long size, long space, LayoutDirection layoutDirection);

    default long align(long size, long space, LayoutDir layoutDirection) {
        // Casts and delegates; a LayoutDir that is not a LayoutDirection throws
        // ClassCastException.
        return align(size, space, (LayoutDirection) layoutDirection);
    }
}
