/*
 * Another type name for the match-group list of MatchGroups; it adds nothing and passes the match
 * result on.
 */
package unnamed;

import java.util.regex.MatchResult;

/**
 * The group values of a match by index (0 is the whole match); null for a group that took no part.
 * The same list as {@link MatchGroups} (the files cast a match's groups to either name).
 */
public final class GroupList extends MatchGroups {
    public GroupList(MatchResult result) {
        super(result);
    }
}
