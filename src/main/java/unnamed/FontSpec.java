/*
 * An immutable diagram font value with Kotlin-style helpers: a masked constructor for defaulted
 * weight and italic, masked copies that keep chosen fields of a base, and of() to turn any object
 * into a font. Equality and hash cover family, size, weight and italic; name always mirrors
 * family.
 */
package unnamed;

import java.util.Objects;

/**
 * A font for diagram text: family, size (sp, taken as diagram units), weight (400 regular, 600
 * semibold, 700 bold) and italic. {@link #name} is the same family under the name some files
 * read. {@link TextStyle} and {@link TextFont} are fonts under other names.
 */
public class FontSpec {
    /**
     * of() returns this for anything that is not a FontSpec: sans-serif, size 12, regular,
     * upright.
     */
    public static final FontSpec DEFAULT = new FontSpec("sans-serif", 12.0f, 400, false);

    public final String family;
    public final String name;
    public final float size;
    public final int weight;
    public final boolean italic;

    public FontSpec(String family, float size, int weight, boolean italic) {
        this.family = family;
        // Always the same string as family, so equality never needs to check it separately.
        this.name = family;
        this.size = size;
        this.weight = weight;
        this.italic = italic;
    }

    /**
     * Family and size with defaulted weight and italic: a set bit in mask takes the default
     * (bit 4: regular weight, bit 8: upright). Without bit 4 the weight is semibold.
     */
    public FontSpec(String family, float size, int mask) {
        // Examples: mask 12 gives 400 upright, mask 4 gives 400 italic, and mask 0 gives 600
        // italic, since a clear bit 8 means italic.
        this(family, size, (mask & 4) != 0 ? 400 : 600, (mask & 8) == 0);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps base's value (1 family, 2 size, 4
     * weight, 8 italic), a clear bit takes the argument.
     */
    public static FontSpec copy(FontSpec base, String family, float size, int weight, boolean italic, int mask) {
        // Example: mask 2 on a base of size 12, called with size 20, keeps 12 while taking the
        // given family, weight and italic. Mask 15 returns a copy equal to base.
        return new FontSpec((mask & 1) != 0 ? base.family : family, (mask & 2) != 0 ? base.size : size,
                (mask & 4) != 0 ? base.weight : weight, (mask & 8) != 0 ? base.italic : italic);
    }

    /**
     * This and copyWith forward to copy unchanged, so they share its mask rules.
     */
    public static FontSpec copy$default(FontSpec base, String family, float size, int weight, boolean italic, int mask) {
        return copy(base, family, size, weight, italic, mask);
    }

    public static FontSpec copyWith(FontSpec base, String family, float size, int weight, boolean italic, int mask) {
        return copy(base, family, size, weight, italic, mask);
    }

    /** The font a caller holds under another type; anything that is not a font gives the default. */
    public static FontSpec of(Object font) {
        return font instanceof FontSpec ? (FontSpec) font : DEFAULT;
    }

    public final boolean isBold() {
        // Semibold counts as bold here.
        return this.weight >= 600;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontSpec)) {
            return false;
        }
        FontSpec o = (FontSpec) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Float.hashCode below.
        return Objects.equals(this.family, o.family) && Float.compare(this.size, o.size) == 0
                && this.weight == o.weight && this.italic == o.italic;
    }

    @Override
    public int hashCode() {
        return ((Objects.hashCode(this.family) * 31 + Float.hashCode(this.size)) * 31 + this.weight) * 31
                + Boolean.hashCode(this.italic);
    }

    @Override
    public String toString() {
        return "FontSpec(family=" + this.family + ", sizeSp=" + this.size + ", weight=" + this.weight
                + ", italic=" + this.italic + ")";
    }
}
