/*
 * Builds the fifteen baseline styles as instance fields, registers them with the superclass in
 * token order and picks the body style. Every field initializer, labelStyle and baseStyle
 * included, runs before the constructor body.
 */
package unnamed;

/**
 * The app's typography (Material 3's Typography): one text style per token. {@link #title} and
 * {@link #body} are titleLarge and bodyMedium under the names some screens read. The statics are the
 * tokens (see {@link TypographyStyle}) under the names some files pass them by.
 * The current one is {@code TypographyLocals.typography}.
 */
public class TypeScale extends lk5 {
    /**
     * Same enum instances as the tokens, not copies.
     */
    public static final TypographyStyle TITLE_LARGE = TypographyStyle.TitleLarge;
    public static final TypographyStyle BODY_LARGE = TypographyStyle.BodyLarge;

    /** Material 3's baseline type scale (sizes and line heights in sp). */
    public static final TypeScale DEFAULT = new TypeScale();

    /**
     * Each line gives size and line height in sp, e.g. 57 sp text on 64 sp lines; only the title,
     * label and titleSmall lines use MEDIUM weight.
     */
    public final TextStyleSpec displayLarge = style(57, 64, FontWeight.NORMAL);
    public final TextStyleSpec displayMedium = style(45, 52, FontWeight.NORMAL);
    public final TextStyleSpec displaySmall = style(36, 44, FontWeight.NORMAL);
    public final TextStyleSpec headlineLarge = style(32, 40, FontWeight.NORMAL);
    public final TextStyleSpec headlineMedium = style(28, 36, FontWeight.NORMAL);
    public final TextStyleSpec headlineSmall = style(24, 32, FontWeight.NORMAL);
    /**
     * titleLarge is 22 sp text on 28 sp lines.
     */
    public final TextStyleSpec titleLarge = style(22, 28, FontWeight.NORMAL);
    public final TextStyleSpec titleMedium = style(16, 24, FontWeight.MEDIUM);
    public final TextStyleSpec titleSmall = style(14, 20, FontWeight.MEDIUM);
    public final TextStyleSpec bodyLarge = style(16, 24, FontWeight.NORMAL);
    public final TextStyleSpec bodyMedium = style(14, 20, FontWeight.NORMAL);
    public final TextStyleSpec bodySmall = style(12, 16, FontWeight.NORMAL);
    public final TextStyleSpec labelLarge = style(14, 20, FontWeight.MEDIUM);
    public final TextStyleSpec labelMedium = style(12, 16, FontWeight.MEDIUM);
    public final TextStyleSpec labelSmall = style(11, 16, FontWeight.MEDIUM);
    /**
     * Aliases hold the same objects as titleLarge and bodyMedium, not copies.
     */
    public final TextStyleSpec title = titleLarge;
    public final TextStyleSpec body = bodyMedium;

    public TypeScale() {
        // The arguments follow TypographyStyle's declaration order, display through label.
        setStyles(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge,
                titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
        // Sets the inherited bodyStyle field.
        bodyStyle = bodyMedium;
    }

    /**
     * Every style shares colour 0, the default family and zeroed middle fields, and differs only
     * in size, line height and weight.
     */
    private static TextStyleSpec style(int size, int lineHeight, FontWeight weight) {
        // mask: color (bit 0), fontStyle (3), letterSpacing (7), textAlign (15), textDirection (16) left unset
        return new TextStyleSpec(0L, TextUnit.sp(size), weight, null, FontFamilies.DEFAULT, 0L, 0, 0,
                TextUnit.sp(lineHeight), 1 | 8 | 128 | 0x8000 | 0x10000);
    }

    /** The style of small labels (labelLarge) under the name some screens read (added by screens). */
    public final TextStyleSpec labelStyle = labelLarge;

    /** The style text fields start from (bodyLarge, Material's LocalTextStyle default) under the name some screens read (added by scr). */
    public final TextStyleSpec baseStyle = bodyLarge;
}
