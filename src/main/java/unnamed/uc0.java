/*
 * Builds a full colour scheme from up to 21 ARGB inputs: each is packed with ColorOps.fromArgb,
 * and missing ones default to opaque black. Roles not given are mixed from given ones with lerp.
 * Whether the scheme counts as dark depends on the surface input's luminance, and that choice
 * steers several of the mixes. Only after every role is set does the constructor hand selected
 * roles to the superclass through describe, secondaryColor and backgroundColor.
 */
package unnamed;

/**
 * Material 3's ColorScheme under its short name: the 36 roles as packed colours (layout as in
 * {@link ColorOps}) in the order Material declares them, a = primary ... J = surfaceDim:
 * a primary, b onPrimary, c primaryContainer, d onPrimaryContainer, e inversePrimary, f secondary,
 * g onSecondary, h secondaryContainer, i onSecondaryContainer, j tertiary, k onTertiary,
 * l tertiaryContainer, m onTertiaryContainer, n background, o onBackground, p surface, q onSurface,
 * r surfaceVariant, s onSurfaceVariant, t surfaceTint, u inverseSurface, v inverseOnSurface, w error,
 * x onError, y errorContainer, z onErrorContainer, A outline, B outlineVariant, C scrim,
 * D surfaceBright, E surfaceContainer, F surfaceContainerHigh, G surfaceContainerHighest,
 * H surfaceContainerLow, I surfaceContainerLowest, J surfaceDim.
 * Every scheme object is one of these: {@link ColorPalette} (the descriptive name) extends it, so
 * the current scheme ({@code wc0.a} = {@code ThemeLocals.colorScheme}) reads under both names, and
 * under the descriptive names of its superclasses {@link ThemeColors} and {@link AppTheme}.
 */
public abstract class uc0 extends ThemeColors {
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    public final long A, B, C, D, E, F, G, H, I, J;

    /**
     * A scheme from the colours {@link ColorPalette} lists (ARGB ints, in its order: primary,
     * onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer,
     * tertiary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
     * surfaceContainer, inverseSurface, inverseOnSurface, outline, outlineVariant, error, onError).
     * The roles it does not list are derived from those given, as Material's baseline relates them:
     * containers by mixing surface with onSurface, the error container by mixing error with the
     * surface, inverse primary from primaryContainer.
     */
    protected uc0(int... argb) {
        // The slot count is fixed at 21: arguments past index 20 are ignored and a short array is
        // padded, so a call with no arguments gives black in every input slot.
        long[] in = new long[21];
        for (int idx = 0; idx < in.length; idx++) {
            in[idx] = idx < argb.length ? ColorOps.fromArgb(argb[idx]) : ColorOps.fromArgb(0xFF000000);
        }
        // in[10] is the surface input; a luminance below 0.5 marks the scheme dark.
        boolean dark = ColorOps.luminance(in[10]) < 0.5f;
        a = in[0];
        b = in[1];
        c = in[2];
        d = in[3];
        // In a dark scheme, inversePrimary lies halfway between primary and surface; in a light
        // one it lies a quarter of the way from primaryContainer toward primary.
        e = dark ? ColorOps.lerp(in[0], in[10], 0.5f) : ColorOps.lerp(in[2], in[0], 0.25f);
        f = in[4];
        g = in[5];
        h = in[6];
        i = dark ? ColorOps.lerp(in[6], ColorOps.White, 0.8f) : ColorOps.lerp(in[6], in[11], 0.85f);
        j = in[7];
        // onTertiary reuses the onSecondary input in[5], because the input order has no onTertiary
        // slot.
        k = in[5];
        l = ColorOps.lerp(in[7], in[10], 0.75f);
        m = ColorOps.lerp(in[7], in[11], 0.75f);
        n = in[8];
        o = in[9];
        p = in[10];
        q = in[11];
        r = in[12];
        s = in[13];
        t = in[0];
        u = in[15];
        v = in[16];
        w = in[19];
        x = in[20];
        y = ColorOps.lerp(in[19], in[10], 0.8f);
        z = ColorOps.lerp(in[19], in[11], 0.6f);
        A = in[17];
        B = in[18];
        C = ColorOps.Black;
        // surfaceBright: in a light scheme a fraction of 0 keeps it equal to surface; in a dark
        // one it moves 15% toward onSurface.
        D = ColorOps.lerp(in[10], in[11], dark ? 0.15f : 0.0f);
        E = in[14];
        F = ColorOps.lerp(in[14], in[11], 0.04f);
        G = ColorOps.lerp(in[14], in[11], 0.08f);
        H = ColorOps.lerp(in[10], in[14], 0.5f);
        I = dark ? ColorOps.lerp(in[10], ColorOps.Black, 0.3f) : ColorOps.White;
        // surfaceDim mirrors this: in a dark scheme it stays equal to surface, and in a light one
        // it moves 10% toward onSurface.
        J = ColorOps.lerp(in[10], in[11], dark ? 0.0f : 0.1f);
        // Must come after the assignments above, since it is passed the final primary, onSurface,
        // onSurfaceVariant and outlineVariant values.
        describe(a, q, s, B);
        secondaryColor = f;
        backgroundColor = n;
    }

}
