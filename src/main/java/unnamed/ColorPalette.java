package unnamed;

/**
 * The app's colour scheme (Material 3's ColorScheme), colours packed as in {@link ColorOps}. Other
 * names of the same object: AppColors and Palette (subclasses; every scheme made is a Palette), and
 * the descriptive fields contentColor (= onSurface), variantColor (= onSurfaceVariant),
 * containerColor (= surfaceContainer) and muted (= onSurfaceVariant) some screens read.
 * The current one is {@code ThemeLocals.colorScheme}. Its short-named superclass {@link uc0} holds all 36
 * Material roles (a = primary ... J = surfaceDim) for the files that read them by letter.
 */
public class ColorPalette extends uc0 {
    /** The brand gradient's ends. */
    public static final long GRADIENT_START = ColorOps.fromArgb(0xFF6750A4);
    public static final long GRADIENT_END = ColorOps.fromArgb(0xFF7D5260);

    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long tertiary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long surfaceContainer;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long outline;
    public final long outlineVariant;
    public final long error;
    public final long onError;
    public final long contentColor;
    public final long variantColor;
    public final long containerColor;
    public final long muted;
    /** Names some screens read: text = onSurface, subtleText and mutedText = onSurfaceVariant, accent = primary. */
    public final long text;
    public final long subtleText;
    public final long mutedText;
    public final long accent;
    /** The chip colours made from this scheme, kept once made (RankUtil.chipColors) (rest). */
    public ChipColorSet cachedChipColors;

    /** Colours as ARGB ints, in the order of the fields above up to onError. */
    protected ColorPalette(int... argb) {
        super(argb);
        long[] c = new long[argb.length];
        for (int i = 0; i < argb.length; i++) {
            c[i] = ColorOps.fromArgb(argb[i]);
        }
        primary = c[0];
        onPrimary = c[1];
        primaryContainer = c[2];
        onPrimaryContainer = c[3];
        secondary = c[4];
        onSecondary = c[5];
        secondaryContainer = c[6];
        tertiary = c[7];
        background = c[8];
        onBackground = c[9];
        surface = c[10];
        onSurface = c[11];
        surfaceVariant = c[12];
        onSurfaceVariant = c[13];
        surfaceContainer = c[14];
        inverseSurface = c[15];
        inverseOnSurface = c[16];
        outline = c[17];
        outlineVariant = c[18];
        error = c[19];
        onError = c[20];
        contentColor = onSurface;
        variantColor = onSurfaceVariant;
        containerColor = surfaceContainer;
        muted = onSurfaceVariant;
        text = onSurface;
        subtleText = onSurfaceVariant;
        mutedText = onSurfaceVariant;
        accent = primary;
    }

    @Override
    public String toString() {
        return "ColorPalette(primary=" + ColorOps.describe(primary) + ", surface=" + ColorOps.describe(surface)
                + ", onSurface=" + ColorOps.describe(onSurface) + ")";
    }
}
