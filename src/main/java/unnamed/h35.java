/*
 * Draws a surface after filling in the colours that were left out, using defaults from the theme's
 * colour scheme.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: a = Material's Surface. */
public final class h35 {
    private h35() {
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content):
     * see {@link UiMaterial#surface}; content is (composer, changed). Mask bit k: parameter k absent
     * (shape rectangle, colour surface, content colour onSurface).
     */
    public static void a(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object content, Object composer, int changed, int mask) {
        uc0 s = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        // Mask bit 4 takes the scheme's p colour instead of the color argument.
        long c = (mask & 4) != 0 ? s.p : color;
        // Used when mask bit 8 is set or contentColor is 0. The content colour is then the
        // scheme's b when the surface colour equals its a, otherwise its q.
        long cc = (mask & 8) != 0 || contentColor == 0L ? (c == s.a ? s.b : s.q) : contentColor;
        // Mask bits 1 and 2 pass null for the modifier and the shape respectively.
        UiMaterial.surface((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 ? null : shape, c, cc, 0f, ColorOps.Unspecified, content,
                composer);
    }
}
