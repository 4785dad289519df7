/*
 * Alignment constants plus a tag-attribute reader. Several constant names point to the same
 * TopStart value.
 */
package unnamed;

/**
 * Alignment constants under the names some files read from this holder (Alignment.Companion
 * values as compiled defaults: a Box's TopStart, a Row's Top, a Column's Start). Others keep
 * unrelated static helpers here as well.
 */
public final class AttributeReader {
    /** A Box's default content alignment (TopStart). */
    public static final BiasAlignment DEFAULT = AlignmentValues.TopStart;
    public static final BiasAlignment START = AlignmentValues.TopStart;
    public static final BiasAlignment boxAlignment = AlignmentValues.TopStart;
    public static final BiasAlignment contentAlignment = AlignmentValues.TopStart;
    /** A Column's default horizontal alignment (Start). */
    public static final BiasAlignment columnAlignment = AlignmentValues.Start;
    /** A Row's default vertical alignment (Top). */
    public static final BiasAlignment verticalAlignment = AlignmentValues.Top;

    /** Which of the first commit's roles an instance stands for (ViewCompatHelper's PiP state reader is kind 20). */
    public final int kind;

    private AttributeReader() {
        this.kind = 0;
    }

    public AttributeReader(int kind) {
        this.kind = kind;
    }

    /**
     * Finds the first case-insensitive name= that sits at the start or after whitespace or '<'. It
     * accepts double-quoted, single-quoted or bare values, and the name is quoted so regex
     * characters match literally. For "<img SRC='a.png'>" and "src", group 2 holds a.png. No match
     * gives null, and the pattern is compiled on every call.
     */
    public static String readAttribute(String tagText, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)(?:^|[\\s<])" + java.util.regex.Pattern.quote(name) + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>\"']+))")
                .matcher(tagText);
        if (!m.find()) {
            return null;
        }
        // One group matches per hit. A quoted empty value returns "" rather than falling through
        // to the next group.
        return m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
    }
}
