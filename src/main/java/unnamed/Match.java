/*
 * Wraps a java.util.regex MatchResult and its input to serve as a PatternMatch. groups reads the
 * result live through MatchGroups. span hands start and end to LineRange unchanged, while getRange
 * converts them through RegexMatch.rangeOf, so the two ranges can differ.
 */
package unnamed;

import java.util.List;
import java.util.regex.MatchResult;

/** A match of a CompiledPattern: its groups (MatchGroups) and its range (span). */
public final class Match implements PatternMatch {
    public final MatchResult result;
    public final CharSequence input;

    public Match(MatchResult result, CharSequence input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public List groups() {
        return new MatchGroups(result);
    }

    public LineRange span() {
        return new LineRange(result.start(), result.end());
    }

    @Override
    public LineRange getRange() {
        return RegexMatch.rangeOf(result.start(), result.end());
    }

    @Override
    public String toString() {
        // group() with no index is the whole matched text.
        return "Match(" + result.start() + ".." + result.end() + ": " + result.group() + ")";
    }

    /** The index just past the match (Kotlin's range.last + 1). (s7) */
    public int end() {
        return result.end();
    }
}
