/*
 * Binds the single constant TitleLarge to the matching TypographyStyle value.
 */
package unnamed;

/** A typography token name (Material 3's TypographyKeyTokens): every TypographyStyle is one. */
public interface mk5 {
    mk5 TitleLarge = TypographyStyle.TitleLarge;
}
