/*
 * Wraps java.util.regex behind Kotlin Regex-style calls that return a Match holding the match
 * result and the input, or null when nothing matches. One source is compiled twice: the plain
 * Pattern serves every method except matchPrefix, which uses a copy with MULTILINE added. No
 * per-call state is kept, since each call creates its own Matcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression (Kotlin's Regex as some files use it). match/find give the first match
 * (from an index), matchEntire a match of the whole input, matchPrefix a match found line by line
 * (^ and $ at line ends), split the pieces between matches; null when nothing matches.
 */
public final class CompiledPattern {
    public final Pattern pattern;
    /**
     * Same regex and flags plus MULTILINE, so ^ and $ also match at line breaks.
     */
    private final Pattern multiline;

    /** Whether the whole text matches (Kotlin Regex.matches). (s4h) */
    public final boolean matches(String text) {
        return this.pattern.matcher(text).matches();
    }

    public CompiledPattern(String regex) {
        this(regex, 0);
    }

    public CompiledPattern(String regex, int flags) {
        this.pattern = Pattern.compile(regex, flags);
        this.multiline = Pattern.compile(regex, flags | Pattern.MULTILINE);
    }

    public Match match(CharSequence input) {
        return find(input, 0);
    }

    public Match find(CharSequence input, int start) {
        Matcher m = pattern.matcher(input);
        // A start beyond the end returns null instead of letting Matcher.find throw, and a
        // negative start is clamped to 0; for input "ab", start 2 still searches and start 3 gives
        // null.
        return start <= input.length() && m.find(Math.max(0, start)) ? new Match(m.toMatchResult(), input) : null;
    }

    public Match matchEntire(CharSequence input) {
        Matcher m = pattern.matcher(input);
        return m.matches() ? new Match(m.toMatchResult(), input) : null;
    }

    public Match matchPrefix(CharSequence input, int start) {
        Matcher m = multiline.matcher(input);
        return start <= input.length() && m.find(Math.max(0, start)) ? new Match(m.toMatchResult(), input) : null;
    }

    public boolean containsMatchIn(CharSequence input) {
        return pattern.matcher(input).find();
    }

    /** Kotlin Regex.replace(input, transform): each match replaced by transform(match) (a {@link Match}). (diag2) */
    public String replace(CharSequence input, kotlin.jvm.functions.Function1 transform) {
        Matcher m = pattern.matcher(input);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(input, last, m.start());
            // The match is snapshotted with toMatchResult before the matcher moves on, and the
            // transform must return a CharSequence.
            out.append((CharSequence) transform.invoke(new Match(m.toMatchResult(), input)));
            last = m.end();
        }
        out.append(input, last, input.length());
        return out.toString();
    }

    public String replace(CharSequence input, String replacement) {
        // quoteReplacement makes $ and backslashes in replacement literal, so group references are
        // not expanded.
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }

    /** The pieces of input between matches (limit 0: no limit). */
    public List split(CharSequence input, int limit) {
        ArrayList out = new ArrayList();
        Matcher m = pattern.matcher(input);
        int last = 0;
        // With limit n > 0, at most n-1 cuts are made and the rest stays whole: "a,b,c" split on
        // "," with limit 2 gives ["a", "b,c"].
        while (m.find() && (limit <= 0 || out.size() < limit - 1)) {
            out.add(input.subSequence(last, m.start()).toString());
            last = m.end();
        }
        out.add(input.subSequence(last, input.length()).toString());
        return out;
    }

    /** Kotlin Regex.find(input): the first match, or null (s7). */
    public Match find(CharSequence input) {
        return find(input, 0);
    }

    /** Kotlin Regex.matchAt(input, index): a match starting exactly at index, or null (s7). */
    public Match findAt(CharSequence input, int index) {
        Matcher m = pattern.matcher(input);
        // The region together with lookingAt anchors the match at index.
        m.region(index, input.length());
        return m.lookingAt() ? new Match(m.toMatchResult(), input) : null;
    }
}
