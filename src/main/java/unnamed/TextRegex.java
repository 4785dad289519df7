/*
 * Compiles the pattern once, then searches from an offset or replaces every match literally.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A regular expression with flags (PatternFlags) whose find gives a RegexMatch. */
public final class TextRegex {
    public final Pattern pattern;

    public TextRegex(String regex) {
        this(regex, 0);
    }

    public TextRegex(String regex, int flags) {
        this.pattern = Pattern.compile(regex, flags);
    }

    public RegexMatch find(String input, int start) {
        Matcher m = pattern.matcher(input);
        // Matcher.find(int) throws outside the input, so a start beyond the length returns null
        // and a negative start is raised to 0.
        return start <= input.length() && m.find(Math.max(0, start)) ? new Match(m.toMatchResult(), input) : null;
    }

    public String replace(String input, String replacement) {
        // quoteReplacement keeps $ and backslash literal, so "a$1" is inserted as written.
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }
}
