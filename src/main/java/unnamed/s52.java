/*
 * Collects small composable helpers: fixed spacers, a divider and a progress indicator, plus
 * delegations for changed-flag updates and node coordinates. The spacers share gap, and the
 * divider and indicator fall back to colours read from the composition's colour scheme.
 */
package unnamed;

/**
 * Short-named grab-bag (add members by insertion). Runtime: J = updateChangedFlags. Screens: the
 * app's fixed spacers (square gaps, so they space a row or a column alike), its divider and its
 * circular progress indicator.
 */
public final class s52 {
    private s52() {
    }

    /** Compose's updateChangedFlags (see {@link ChangedFlags#update}). */
    public static int J(int flags) {
        return ChangedFlags.update(flags);
    }

    private static void gap(float dp, Object composer) {
        // The same dp is used for width and height, giving a square spacer.
        UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, dp), composer);
    }

    /** A 4 dp gap. */
    public static void e(int changed, Object composer) {
        // changed is ignored by every gap helper, and e and j both give 4 dp.
        gap(4f, composer);
    }

    /** An 8 dp gap. */
    public static void f(int changed, Object composer) {
        gap(8f, composer);
    }

    /** A 6 dp gap. */
    public static void i(int changed, Object composer) {
        gap(6f, composer);
    }

    /** A 4 dp gap. */
    public static void j(int changed, Object composer) {
        gap(4f, composer);
    }

    /** A full-width 0.5 dp divider in {@code color} (0 / Unspecified: the scheme's outlineVariant). */
    public static void b(long color, Object composer, int changed) {
        // 0L counts as unset as well as an unspecified colour. Only then is the scheme read, so a
        // passed colour never consumes the composition local.
        long c = color != 0L && ColorOps.isSpecified(color) ? color
                : ((uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).B;
        UiMaterial.horizontalDivider(ModifierCompanion.INSTANCE, 0.5f, c, composer);
    }

    /**
     * An indeterminate circular progress indicator {@code size} dp wide in {@code color}
     * (defaults mask: bit 0 size 24 dp, bit 1 colour = the scheme's primary, bit 2 small = false);
     * {@code small} draws a thinner stroke.
     */
    public static void p(float size, long color, boolean small, Object composer, int changed, int mask) {
        float s = (mask & 1) != 0 ? 24f : size;
        // Bit 1 or a 0L colour selects the scheme's a colour. For example, mask 3 gives 24 dp in
        // that colour, whatever size was passed.
        long c = (mask & 2) != 0 || color == 0L ? ((uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).a : color;
        // small counts only while bit 2 is clear; a thin indicator draws stroke 2, any other draws
        // 3.
        boolean thin = (mask & 4) == 0 && small;
        UiMaterial.progressIndicator(true, Float.NaN, UiModifiers.size(ModifierCompanion.INSTANCE, s), c, ColorOps.Unspecified,
                thin ? 2f : 3f, composer);
    }

    /** The layout coordinates of a node coordinator (its layout node's). (grab2) */
    public static pf2 v(zb3 coordinator) {
        return coordinator.coordinates();
    }
}
