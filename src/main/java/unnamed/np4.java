/*
 * Its one constant, CornerFull, is the same object as CornerSizeKey.CornerFull.
 */
package unnamed;

/** A shape token name (Material 3's ShapeKeyTokens): every CornerSizeKey is one. */
public interface np4 {
    np4 CornerFull = CornerSizeKey.CornerFull;
}
