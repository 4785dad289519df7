package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** The group values of a match by index (0 is the whole match); null for a group that took no part. */
public final class GroupList extends AbstractList<String> {
    public final MatchResult result;

    public GroupList(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        return this.result.group(index);
    }

    @Override
    public int size() {
        return this.result.groupCount() + 1;
    }
}
