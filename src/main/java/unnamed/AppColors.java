/*
 * Adds nothing to ColorPalette: its constructor passes the ARGB values straight up.
 */
package unnamed;

/** The colour scheme under the name some screens cast it to (see {@link ColorPalette}). */
public class AppColors extends ColorPalette {
    protected AppColors(int... argb) {
        super(argb);
    }
}
