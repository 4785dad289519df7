/*
 * Constant flag bits to pass when compiling a java.util.regex pattern; combine several with
 * bitwise OR, e.g. MULTILINE | IGNORE_CASE.
 */
package unnamed;

/** Regex options (Kotlin's RegexOption) as java.util.regex flag bits. */
public final class PatternFlags {
    public static final int MULTILINE = java.util.regex.Pattern.MULTILINE;
    public static final int IGNORE_CASE = java.util.regex.Pattern.CASE_INSENSITIVE;
    public static final int DOT_MATCHES_ALL = java.util.regex.Pattern.DOTALL;

    private PatternFlags() {
    }
}
