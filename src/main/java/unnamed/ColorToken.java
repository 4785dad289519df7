/*
 * Interface constants alias three ColorRole values so code can refer to them as ColorToken
 * members.
 */
package unnamed;

/** Colour-scheme tokens under the name RankUtil reads them by (see {@link ColorRole}). */
public interface ColorToken {
    ColorRole InversePrimary = ColorRole.InversePrimary;
    ColorRole InverseSurface = ColorRole.InverseSurface;
    ColorRole InverseOnSurface = ColorRole.InverseOnSurface;
}
