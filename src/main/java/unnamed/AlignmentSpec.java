/*
 * One method maps a packed size and space, plus a layout direction, to a packed offset.
 */
package unnamed;

/**
 * A 2D alignment (Compose's Alignment): the offset (packed IntOffset) of a box of size inside space
 * (packed IntSizes). {@link BiasAlignment} implements it.
 */
public interface AlignmentSpec {
    long align(long size, long space, LayoutDirection layoutDirection);
}
