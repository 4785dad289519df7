/*
 * Takes a snapshot of a Matcher's current match at construction, so later find calls on that
 * matcher leave this object unchanged. Groups and range are then read from the snapshot.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/** One regex match in an input: the matched range and its groups. */
public final class MatchData implements RegexMatch {
    public final MatchResult result;
    public final CharSequence input;

    /**
     * Construct this only after a successful find or matches, because getRange and toString later
     * read the snapshot's start, end and group.
     */
    public MatchData(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    /** The group values, index 0 the whole match; a group that took no part reads as null. */
    @Override
    public java.util.List groups() {
        return new GroupList(this.result);
    }

    /** The matched range, end inclusive as Kotlin's IntRange (RegexMatch; added by md). */
    @Override
    public LineRange getRange() {
        return RegexMatch.rangeOf(this.result.start(), this.result.end());
    }

    @Override
    public String toString() {
        // The range shown is start..end exactly as the snapshot holds it, not the converted range
        // that getRange returns.
        return "MatchData(" + this.result.start() + ".." + this.result.end() + ": " + this.result.group() + ")";
    }
}
