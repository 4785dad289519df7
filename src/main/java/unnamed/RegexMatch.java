/*
 * An interface over one regex match. Implementations supply only the group list and the matched
 * range; the defaults derive the group values, the whole-match text and the alias names from those
 * two.
 */
package unnamed;

import java.util.List;

/**
 * A regex match (Kotlin's MatchResult as the files use it): groups() the group values by index (0
 * the whole match; null for a group that took no part), getGroupValues() the same with "" for
 * those, getRange() the matched range as Kotlin's IntRange gives it: start and end INCLUSIVE
 * (end = index of the last matched character; see rangeOf).
 */
public interface RegexMatch {
    List groups();

    LineRange getRange();

    /** The groups (Kotlin's MatchResult.groups; added by diagram2). */
    default List getGroups() {
        return groups();
    }

    /** = getRange() (Kotlin's MatchResult.range; ArchimateDiagram's name). (diag2) */
    default LineRange range() {
        return getRange();
    }

    /** getGroupValues() under the name the PlantUML ER parser calls (diag3). */
    default GroupValues groupValues() {
        return getGroupValues();
    }

    default GroupValues getGroupValues() {
        return new GroupValues(groups());
    }

    /** The range of a match from start (inclusive) to end (exclusive), as getRange returns it (end inclusive). */
    static LineRange rangeOf(int start, int endExclusive) {
        // Turns an exclusive end into the inclusive one that getRange uses: a match from 3 up to 7
        // exclusive becomes the range 3 to 6.
        return new LineRange(start, endExclusive - 1);
    }

    default String getValue() {
        Object whole = groups().get(0);
        // If group 0 is null, the value is an empty string rather than null.
        return whole == null ? "" : whole.toString();
    }
}
