/*
 * Groups static helpers for skinparam values: one resolves a font against a fallback, and the
 * others delegate boolean parsing to DiagramParser.
 */
package unnamed;

/** Parsing of diagram style settings (PlantUML skinparams). */
public final class StyleParsing {
    private StyleParsing() {
    }

    /**
     * {@code fallback} with the named family (when not null or blank) and size (when it parses to a
     * positive number); weight and italic kept.
     */
    public static FontSpec resolveFont(FontSpec fallback, String name, String size) {
        String family = name != null && !TextUtil.isBlank(name) ? name.trim() : fallback.family;
        // A size that fails to parse, or parses to zero or less, keeps the fallback size. For
        // example, "-3" and "abc" both give fallback.size.
        Float parsed = size != null ? NumberParser.parseFloatOrNull(size.trim()) : null;
        float resolvedSize = parsed != null && parsed > 0f ? parsed : fallback.size;
        // Returns the same fallback instance when neither family nor size changed. A new FontSpec
        // is built only when one of them differs.
        if (family.equals(fallback.family) && resolvedSize == fallback.size) {
            return fallback;
        }
        return new FontSpec(family, resolvedSize, fallback.weight, fallback.italic);
    }

    /**
     * Gives the same result as resolveFont with the same arguments.
     */
    public static FontSpec withFont(FontSpec font, String name, String size) {
        return resolveFont(font, name, size);
    }

    /** true/false/yes/no/on/off/1/0 (case and spaces ignored), else null. */
    public static Boolean parseBoolean(String text) {
        return DiagramParser.parseBoolean(text);
    }

    /**
     * Uses the same parsing as parseBoolean under another name.
     */
    public static Boolean parseFlag(String text) {
        return DiagramParser.parseBoolean(text);
    }
}
