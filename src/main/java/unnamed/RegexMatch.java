package unnamed;

import java.util.List;

/**
 * A regex match (Kotlin's MatchResult as the files use it): groups() the group values by index (0
 * the whole match; null for a group that took no part), getGroupValues() the same with "" for
 * those, getRange() the matched range [start, end).
 */
public interface RegexMatch {
    List groups();

    LineRange getRange();

    default GroupValues getGroupValues() {
        return new GroupValues(groups());
    }

    default String getValue() {
        Object whole = groups().get(0);
        return whole == null ? "" : whole.toString();
    }
}
