/*
 * Presents a MatchResult's groups as a read-only List. get reads group(index) live, and size
 * counts group 0.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** The groups of a match by index (0 the whole match), null for a group that took no part. */
public class MatchGroups extends AbstractList<String> {
    public final MatchResult result;

    public MatchGroups(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        return result.group(index);
    }

    @Override
    public int size() {
        // The count includes the whole-match group 0, so a pattern with two groups gives size 3.
        return result.groupCount() + 1;
    }
}
