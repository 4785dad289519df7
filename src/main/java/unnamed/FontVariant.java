/*
 * Rewrites ASCII letters and digits as Unicode math-alphabet code points. Each constant stores the
 * base code point for 'A' and for '0'. apply adds the character's offset from 'A', 'a' or '0' to
 * that base, and hole supplies the letters that sit outside the block. apply checks hole before
 * anything else, which is what lets those special letters override the base-plus-offset result.
 */
package unnamed;

/** Math font variants (\\mathbf, \\mathbb, \\mathcal, ...). apply maps plain letters and digits to the variant's Unicode math letters. */
public enum FontVariant {
    BOLD(0x1D400, 0x1D7CE),
    BOLD_SYMBOL(0x1D468, 0x1D7CE),
    ITALIC(0x1D434, -1),
    ROMAN(-1, -1),
    SANS_SERIF(0x1D5A0, 0x1D7E2),
    MONOSPACE(0x1D670, 0x1D7F6),
    BLACKBOARD_BOLD(0x1D538, 0x1D7D8),
    FRAKTUR(0x1D504, -1),
    SCRIPT(0x1D49C, -1),
    /**
     * CALLIGRAPHIC has the same letter base as SCRIPT and shares its hole cases, so the two
     * produce identical output.
     */
    CALLIGRAPHIC(0x1D49C, -1);

    /** First code point of the variant's capital A (lower case follows 26 later), or -1. */
    public final int letters;
    /** First code point of the variant's digit 0, or -1. */
    public final int digits;

    FontVariant(int letters, int digits) {
        this.letters = letters;
        this.digits = digits;
    }

    /** Letters that Unicode keeps outside the Mathematical Alphanumeric block (holes), by variant. */
    static int hole(FontVariant v, char c) {
        // Returns 0 to mean "no hole", and apply then falls back to base plus offset. Only the
        // listed letters of these variants return non-zero, and every returned code point is below
        // 0xFFFF, so it fits in one char.
        if (v == BLACKBOARD_BOLD) {
            switch (c) {
                case 'C': return 0x2102;
                case 'H': return 0x210D;
                case 'N': return 0x2115;
                case 'P': return 0x2119;
                case 'Q': return 0x211A;
                case 'R': return 0x211D;
                case 'Z': return 0x2124;
                default: return 0;
            }
        }
        if (v == FRAKTUR) {
            switch (c) {
                case 'C': return 0x212D;
                case 'H': return 0x210C;
                case 'I': return 0x2111;
                case 'R': return 0x211C;
                case 'Z': return 0x2128;
                default: return 0;
            }
        }
        if (v == SCRIPT || v == CALLIGRAPHIC) {
            switch (c) {
                case 'B': return 0x212C;
                case 'E': return 0x2130;
                case 'F': return 0x2131;
                case 'H': return 0x210B;
                case 'I': return 0x2110;
                case 'L': return 0x2112;
                case 'M': return 0x2133;
                case 'R': return 0x211B;
                case 'e': return 0x212F;
                case 'g': return 0x210A;
                case 'o': return 0x2134;
                default: return 0;
            }
        }
        if (v == ITALIC && c == 'h') {
            return 0x210E;
        }
        return 0;
    }

    /** text with its ASCII letters and digits in this variant. */
    public static String apply(FontVariant variant, String text) {
        // ROMAN (both bases -1) and a null variant return the same text instance untouched. Null
        // text passes through as null.
        if (variant == null || variant == ROMAN || text == null) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        // Works one char at a time, so an input surrogate pair matches nothing and is copied
        // unchanged as two chars.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int hole = hole(variant, c);
            if (hole != 0) {
                // A hole takes precedence: with FRAKTUR, 'C' becomes 0x212D rather than 0x1D504 +
                // 2.
                sb.appendCodePoint(hole);
            } else if (variant.letters >= 0 && c >= 'A' && c <= 'Z') {
                // The bases are above 0xFFFF, so appendCodePoint writes a surrogate pair and each
                // mapped letter adds two chars. For example, BOLD 'B' gives 0x1D400 + 1 = 0x1D401.
                sb.appendCodePoint(variant.letters + (c - 'A'));
            } else if (variant.letters >= 0 && c >= 'a' && c <= 'z') {
                // Lower case starts 26 after the capital base: BOLD 'a' gives 0x1D400 + 26 =
                // 0x1D41A.
                sb.appendCodePoint(variant.letters + 26 + (c - 'a'));
            } else if (variant.digits >= 0 && c >= '0' && c <= '9') {
                // Variants whose digits field is -1 (ITALIC, FRAKTUR, SCRIPT, CALLIGRAPHIC) skip
                // this branch and keep plain digits. MONOSPACE '7' gives 0x1D7F6 + 7 = 0x1D7FD.
                sb.appendCodePoint(variant.digits + (c - '0'));
            } else {
                // Anything else, such as punctuation, spaces or non-ASCII letters, is copied as
                // is.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
