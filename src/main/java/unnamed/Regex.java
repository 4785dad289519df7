/*
 * Compiles the pattern once, at construction, and reuses it for every find and replace; an invalid
 * pattern throws PatternSyntaxException from the constructor.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A regular expression whose matches are MatchData (the heading parser's {#id} patterns). */
public final class Regex {
    public final Pattern pattern;

    public Regex(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The first match from start, or null. */
    public MatchData find(String input, int start) {
        Matcher m = pattern.matcher(input);
        // A start past the end gives null instead of letting Matcher.find throw, and a negative
        // start is clamped to 0. For example, start 5 on "abc" returns null.
        return start <= input.length() && m.find(Math.max(0, start)) ? new MatchData(m, input) : null;
    }

    /** input with every match replaced by replacement (taken literally). */
    public String replace(String input, String replacement) {
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }
}
