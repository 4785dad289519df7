/*
 * Builds a Material colour-scheme Palette from caller colours and absence masks, and exposes a
 * composition-local factory. create lines up the given colours and Palette.LIGHT's fields by role
 * index. For each PALETTE_ROLES entry it picks one of the two by mask bit and converts the pick to
 * ARGB. When every selected role was absent it returns LIGHT itself.
 */
package unnamed;

/**
 * Material 3 colour schemes: create = lightColorScheme(...) with Kotlin's default masks, and
 * FACTORY, a composition local whose default is true (ValueProvider 17).
 */
public final class ColorSchemes {
    public static final SelectValueFactory FACTORY = new SelectValueFactory(new ValueProvider(17));

    /** uc0's role index (a = 0 ... J = 35) of each colour {@link ColorPalette} takes, in its order. */
    private static final int[] PALETTE_ROLES = {0, 1, 2, 3, 5, 6, 7, 9, 13, 14, 15, 16, 17, 18, 30, 20, 21, 26, 27, 22, 23};

    private ColorSchemes() {
    }

    /**
     * lightColorScheme(primary ... surfaceDim, then the fixed roles; 46 colours) with default
     * masks (bit k of mask0 / mask1: colour k / 32+k absent: the light baseline's). The scheme is
     * a Palette made from the colours a Palette takes (ColorPalette's order); its other roles are
     * derived from those as Palette derives them.
     */
    public static Palette create(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8,
            long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17,
            long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26,
            long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35,
            long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43, long c44, long c45,
            int mask0, int mask1) {
        // Only c0..c35 are gathered, indexed by role, so given[role] and base[role] line up.
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20,
                c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35};
        Palette light = Palette.LIGHT;
        long[] base = {light.a, light.b, light.c, light.d, light.e, light.f, light.g, light.h, light.i, light.j, light.k,
                light.l, light.m, light.n, light.o, light.p, light.q, light.r, light.s, light.t, light.u, light.v, light.w,
                light.x, light.y, light.z, light.A, light.B, light.C, light.D, light.E, light.F, light.G, light.H, light.I,
                light.J};
        // Stays true only while every role looked up is absent; then LIGHT itself is returned
        // rather than an equal copy.
        boolean allDefault = true;
        int[] argb = new int[PALETTE_ROLES.length];
        for (int i = 0; i < PALETTE_ROLES.length; i++) {
            int role = PALETTE_ROLES[i];
            // A set bit means the caller left that colour out. Example: mask0 = 1 makes role 0
            // read base[0] = light.a, while role 1 (bit clear) reads c1, so allDefault ends false
            // and a new Palette is built.
            boolean absent = role < 32 ? (mask0 & (1 << role)) != 0 : (mask1 & (1 << (role - 32))) != 0;
            allDefault &= absent;
            argb[i] = ColorOps.toArgb(absent ? base[role] : given[role]);
        }
        return allDefault ? light : new Palette(argb);
    }
}
