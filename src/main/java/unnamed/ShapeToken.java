/*
 * Re-exposes CornerSizeKey.CornerExtraSmall as an interface constant, the same object.
 */
package unnamed;

/** Shape tokens under the name RankUtil reads them by (see {@link CornerSizeKey}). */
public interface ShapeToken {
    CornerSizeKey CornerExtraSmall = CornerSizeKey.CornerExtraSmall;
}
