/*
 * Draws a horizontal divider 0.5 thick. When mask & 2 is set or the colour is 0, field B of the
 * consumed ThemeLocals.colorScheme is used instead; when mask & 1 is set, the modifier is replaced
 * by null.
 */
package unnamed;

/** Dividers under this name: horizontal(modifier, color) = a full-width 0.5 dp line (mask bit 1: the scheme's outlineVariant). */
public final class Dividers {
    private Dividers() {
    }

    public static void horizontal(UiModifier modifier, long color, Object composer, int changed, int mask) {
        long c = (mask & 2) != 0 || color == 0L ? ((uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).B : color;
        UiMaterial.horizontalDivider((mask & 1) != 0 ? null : modifier, 0.5f, c, composer);
    }
}
