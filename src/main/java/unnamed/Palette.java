/*
 * Defines two ready colour schemes as lists of ARGB ints handed to AppColors, plus an
 * empty-modifier constant. Each scheme is one object that can be read under every scheme name.
 */
package unnamed;

/** A colour scheme (see {@link ColorPalette}); every scheme made is one, so it reads under each name. */
public class Palette extends AppColors {
    /** Material 3's baseline light scheme. */
    public static final Palette LIGHT = new Palette(
            0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFF625B71, 0xFFFFFFFF, 0xFFE8DEF8, 0xFF7D5260,
            0xFFFEF7FF, 0xFF1D1B20, 0xFFFEF7FF, 0xFF1D1B20, 0xFFE7E0EC, 0xFF49454F, 0xFFF3EDF7, 0xFF322F35,
            0xFFF5EFF7, 0xFF79747E, 0xFFCAC4D0, 0xFFB3261E, 0xFFFFFFFF);
    /** Material 3's baseline dark scheme. */
    public static final Palette DARK = new Palette(
            0xFFD0BCFF, 0xFF381E72, 0xFF4F378B, 0xFFEADDFF, 0xFFCCC2DC, 0xFF332D41, 0xFF4A4458, 0xFFEFB8C8,
            0xFF141218, 0xFFE6E0E9, 0xFF141218, 0xFFE6E0E9, 0xFF49454F, 0xFFCAC4D0, 0xFF211F26, 0xFFE6E0E9,
            0xFF322F35, 0xFF938F99, 0xFF49454F, 0xFFF2B8B5, 0xFF601410);

    /**
     * Colours are positional, so their order must match what AppColors reads; LIGHT and DARK pass
     * 21 values each, in the same order.
     */
    public Palette(int... argb) {
        super(argb);
    }

    /** The empty modifier under the name the settings title reads it by (screens). */
    public static final Modifier DEFAULT = ModifierCompanion.INSTANCE;
}
