/*
 * Immutable value for one gitGraph commit; the layout reads its branch to choose a lane and its
 * parents to route links.
 */
package unnamed;

import java.util.List;

/**
 * A commit of a Mermaid gitGraph: id, the branch it was made on, tag (or null), type (NORMAL,
 * REVERSE, HIGHLIGHT), message (or null), parent ids (two for a merge) and whether it is a merge
 * or a cherry-pick.
 */
public final class GitCommit {
    public final String id;
    public final String branch;
    public final String tag;
    public final String type;
    public final String message;
    /**
     * Order matters: the layout treats index 1 as the merged-in parent of a merge.
     */
    public final List parents;
    public final boolean merge;
    public final boolean cherryPick;

    public GitCommit(String id, String branch, String tag, String type, String message, List parents, boolean merge, boolean cherryPick) {
        this.id = id;
        this.branch = branch;
        this.tag = tag;
        this.type = type;
        this.message = message;
        this.parents = parents;
        this.merge = merge;
        this.cherryPick = cherryPick;
    }

    @Override
    public String toString() {
        // Leaves out message, merge and cherryPick, so two commits that differ only in those
        // fields print alike.
        return "GitCommit(id=" + id + ", branch=" + branch + ", tag=" + tag + ", type=" + type + ", parents=" + parents + ")";
    }
}
