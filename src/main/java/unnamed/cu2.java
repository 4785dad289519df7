/*
 * Wraps a match snapshot taken with toMatchResult, so later find calls on the matcher leave it
 * unchanged. a lists groups 0 to groupCount: for pattern (a)|(b) matching "b" it gives ["b", "",
 * "b"]. value is the whole match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/** A regex match (Kotlin's MatchResult): a() its group values (index 0 the whole match, "" for a group that took no part). */
public final class cu2 {
    public final MatchResult result;
    public final CharSequence input;

    public cu2(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    public au2 a() {
        ArrayList values = new ArrayList();
        for (int i = 0; i <= result.groupCount(); i++) {
            String g = result.group(i);
            values.add(g == null ? "" : g);
        }
        return new au2(values, false);
    }

    public String value() {
        return result.group();
    }
}
