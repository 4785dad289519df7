/*
 * Each token maps to the TypeScale field of the same name through in().
 */
package unnamed;

/**
 * A typography token (Material 3's TypographyKeyTokens): names one style of a {@link TypeScale}.
 * The upper-case names are the same tokens under the names some files use.
 */
public enum TypographyStyle implements mk5 {
    /**
     * The order matches TypeScale's setStyles arguments.
     */
    DisplayLarge, DisplayMedium, DisplaySmall,
    HeadlineLarge, HeadlineMedium, HeadlineSmall,
    TitleLarge, TitleMedium, TitleSmall,
    BodyLarge, BodyMedium, BodySmall,
    LabelLarge, LabelMedium, LabelSmall;

    /**
     * These are aliases, not constants, so values() still has fifteen entries, and == and switch
     * treat them as the tokens.
     */
    public static final TypographyStyle DISPLAY_LARGE = DisplayLarge;
    public static final TypographyStyle DISPLAY_MEDIUM = DisplayMedium;
    public static final TypographyStyle TITLE_LARGE = TitleLarge;
    public static final TypographyStyle TITLE_MEDIUM = TitleMedium;
    public static final TypographyStyle BODY_LARGE = BodyLarge;
    public static final TypographyStyle BODY_MEDIUM = BodyMedium;
    public static final TypographyStyle BODY_SMALL = BodySmall;
    public static final TypographyStyle LABEL_LARGE = LabelLarge;

    /** This token's style in {@code typography}. */
    public TextStyleSpec in(TypeScale typography) {
        // Example: TitleLarge.in(TypeScale.DEFAULT) gives the 22 sp style.
        switch (this) {
            case DisplayLarge: return typography.displayLarge;
            case DisplayMedium: return typography.displayMedium;
            case DisplaySmall: return typography.displaySmall;
            case HeadlineLarge: return typography.headlineLarge;
            case HeadlineMedium: return typography.headlineMedium;
            case HeadlineSmall: return typography.headlineSmall;
            case TitleLarge: return typography.titleLarge;
            case TitleMedium: return typography.titleMedium;
            case TitleSmall: return typography.titleSmall;
            case BodyLarge: return typography.bodyLarge;
            case BodyMedium: return typography.bodyMedium;
            case BodySmall: return typography.bodySmall;
            case LabelLarge: return typography.labelLarge;
            case LabelMedium: return typography.labelMedium;
            // default serves LabelSmall, and any token added later without a case would also get
            // labelSmall.
            default: return typography.labelSmall;
        }
    }
}
