/*
 * Read-only list view over raw match groups that turns each missing group into an empty string.
 * get also answers "" for an index outside 0..size-1 instead of throwing; size reports the wrapped
 * list's length.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The group values of a match by index, "" for a group that took no part (Kotlin's groupValues). */
public final class GroupValues extends AbstractList<String> implements MatchGroupValues {
    private final List groups;

    public GroupValues(List groups) {
        this.groups = groups;
    }

    @Override
    public String get(int index) {
        Object g = index >= 0 && index < groups.size() ? groups.get(index) : null;
        return g == null ? "" : g.toString();
    }

    @Override
    public int size() {
        return groups.size();
    }
}
