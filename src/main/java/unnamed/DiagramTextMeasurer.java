/*
 * Estimates text size without a real font, using fixed per-character widths. create breaks the
 * text into lines with wrap, takes the widest line from lineWidth, and multiplies the line count
 * by the line height. lineWidth adds up each character's advance and scales it by the font size.
 * The class holds no state, so the shared INSTANCE works anywhere.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain diagram text measurer: a size worked out from the font and the text, without a
 * renderer. Each character advances by a share of the font size (narrow punctuation less, wide
 * letters and CJK more, bold 6% more); lines break at '\n' and, when a maximum width is given,
 * between words (or anywhere in a word longer than the width). The height is the line count times
 * 1.25 × the font size.
 */
public final class DiagramTextMeasurer implements ComponentFactory, TextMeasurer, LabelMeasurer {
    /**
     * A single shared instance, suitable because the measurer has no fields.
     */
    public static final DiagramTextMeasurer INSTANCE = new DiagramTextMeasurer();
    public static final float LINE_HEIGHT = 1.25f;

    @Override
    public MeasuredText create(String text, FontSpec font, Float maxWidth) {
        // A null font falls back to FontSpec.DEFAULT and null text to "". Empty text still gives
        // one line, so its height is 1.25 × size and its width is 0.
        FontSpec f = font != null ? font : FontSpec.DEFAULT;
        List<String> lines = wrap(text == null ? "" : text, f, maxWidth);
        float width = 0.0f;
        for (String line : lines) {
            width = Math.max(width, lineWidth(line, f));
        }
        float lineHeight = f.size * LINE_HEIGHT;
        // For example, two lines at size 16 give height 2 × 20 = 40. The third value is always
        // 0.95 × size.
        return new MeasuredText(width, lines.size() * lineHeight, f.size * 0.95f);
    }

    /** The lines text breaks into in font within maxWidth (null: only at '\n'). */
    public static List<String> wrap(String text, FontSpec font, Float maxWidth) {
        List<String> out = new ArrayList<>();
        // The -1 limit keeps trailing empty strings, so "a\n" gives two lines and the empty last
        // line counts toward the height.
        for (String para : text.split("\n", -1)) {
            // A null or non-positive maximum turns wrapping off, and a paragraph that already fits
            // is kept whole.
            if (maxWidth == null || maxWidth <= 0.0f || lineWidth(para, font) <= maxWidth) {
                out.add(para);
                continue;
            }
            float limit = maxWidth;
            StringBuilder line = new StringBuilder();
            // split(" ") keeps empty words between double spaces, so those add a space's width to
            // the candidate.
            for (String word : para.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (lineWidth(candidate, font) <= limit) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) {
                    out.add(line.toString());
                    line.setLength(0);
                }
                // A word wider than the limit is cut where it no longer fits.
                String rest = word;
                // The length > 1 guard stops on a last single character, which is then appended
                // even if it is too wide.
                while (lineWidth(rest, font) > limit && rest.length() > 1) {
                    // Each piece takes at least one character even if that character is wider than
                    // the limit, so the loop always moves forward.
                    int cut = 1;
                    while (cut < rest.length() && lineWidth(rest.substring(0, cut + 1), font) <= limit) {
                        cut++;
                    }
                    out.add(rest.substring(0, cut));
                    rest = rest.substring(cut);
                }
                // The rest of a cut word starts the new line, so the next word is measured after
                // it.
                line.append(rest);
            }
            // The last line of the paragraph is always added, even if it is empty.
            out.add(line.toString());
        }
        return out;
    }

    /** Width of one line of text in font. */
    public static float lineWidth(String line, FontSpec font) {
        float em = 0.0f;
        for (int i = 0; i < line.length(); i++) {
            em += advance(line.charAt(i));
        }
        float w = em * font.size;
        // A weight of 600 or more widens the line by 6%. For example, "Hi" at size 16 is (0.62 +
        // 0.28) × 16 = 14.4, or 15.264 in bold.
        return font.weight >= 600 ? w * 1.06f : w;
    }

    /** Advance of one character as a share of the font size. */
    public static float advance(char c) {
        if (c == ' ') {
            return 0.28f;
        }
        // The checks run in order, so the narrow and medium sets win over the upper-case rule. For
        // example, 'I' measures 0.38, not 0.62.
        if ("il.,:;'|!`".indexOf(c) >= 0) {
            return 0.28f;
        }
        if ("fjrtI()[]{}\"/\\-".indexOf(c) >= 0) {
            return 0.38f;
        }
        if ("mwMW@%".indexOf(c) >= 0) {
            return 0.85f;
        }
        // Every char from U+2E80 up, which covers the CJK ranges, counts as a full em.
        if (c >= 0x2E80) {
            return 1.0f;
        }
        if (Character.isUpperCase(c) || Character.isDigit(c)) {
            return 0.62f;
        }
        return 0.52f;
    }
}
