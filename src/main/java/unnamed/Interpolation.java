package unnamed;

import java.util.regex.Matcher;

/** Static helpers. */
public class Interpolation {
    /** The first match of matcher in input at or after from, or null when there is none. */
    public static MatchData find(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchData(matcher, input);
    }
}
