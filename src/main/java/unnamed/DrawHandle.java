/*
 * A mutable holder whose block stays null until a cache draw scope assigns it.
 */
package unnamed;

/**
 * What a cache draw scope's onDrawWithContent gives back (Compose's DrawResult): the draw block to
 * run with the content draw scope on each draw (DensityHolder.createBuilder sets it).
 */
public final class DrawHandle {
    public Disposable block;
}
