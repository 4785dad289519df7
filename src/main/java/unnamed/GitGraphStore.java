/*
 * Builds a commit graph from gitGraph statements, one statement per accept call: the first word
 * picks the action, and attributes are pulled from the rest with the ATTR pattern. Branch heads
 * live in branches and the checked-out branch in current, so statements must arrive in source
 * order. commit, merge and cherry-pick all go through commit, which appends a GitCommit to items,
 * adds parent-to-child links and moves the current branch's head. A rejected statement only adds
 * an error diagnostic with code MERMAID-E501 and leaves the graph as it was.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Mermaid gitGraph being parsed (an {@link ItemsModel}: items = commits ({@link GitCommit}) in
 * order, links = parent -> child pairs ({@link Pair} of ids), title, diagnostics). Statements:
 * "gitGraph [LR:|TB:|BT:]", "commit [id: "x"] [tag: "t"] [type: T] [msg: "m"]", "branch b
 * [order: n]", "checkout b" / "switch b", "merge b [id/tag/type]", "cherry-pick id: "x" [tag]".
 * The graph starts on branch main; errors (unknown branch, merging a branch into itself, ...)
 * become diagnostics and change nothing.
 */
public class GitGraphStore extends ItemsModel {
    /**
     * Matches key: value pairs anywhere in the text. A quoted value (group 3) may contain spaces,
     * while an unquoted one (group 4) stops at whitespace. Keys outside this list are never found.
     */
    private static final Pattern ATTR = Pattern.compile("(id|tag|type|msg|order|parent)\\s*:\\s*(\"([^\"]*)\"|(\\S+))");

    /** Branch name -> id of its newest commit (null while it has none), in creation order. */
    public final LinkedHashMap branches = new LinkedHashMap();
    /**
     * New commits, branches and merges apply to this branch. It starts on main, matching the entry
     * the constructor adds.
     */
    public String current = "main";
    /**
     * Only a gitGraph header starting with TB, BT or LR changes this, and only those first two
     * characters are kept.
     */
    public String direction = "LR";

    public GitGraphStore() {
        // main exists from the start with no head, so the first commit has no parent.
        this.branches.put("main", null);
    }

    /** Reads one statement (its tokens). */
    public final void accept(List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        if (text.isEmpty()) {
            return;
        }
        // Finds the end of the first word, so only the keyword is matched case-insensitively and
        // the rest keeps its case.
        int space = 0;
        while (space < text.length() && !Character.isWhitespace(text.charAt(space))) {
            space++;
        }
        String keyword = text.substring(0, space);
        String rest = text.substring(space).trim();
        switch (keyword.toLowerCase(Locale.ROOT)) {
            case "gitgraph":
            case "gitgraph:":
                // For example, "gitGraph TB:" keeps TB; any other rest leaves the direction
                // unchanged.
                if (rest.startsWith("TB") || rest.startsWith("BT") || rest.startsWith("LR")) {
                    this.direction = rest.substring(0, 2);
                }
                return;
            case "title":
                this.title = rest;
                return;
            case "commit":
                commit(attr(rest, "id"), attr(rest, "tag"), attr(rest, "type"), attr(rest, "msg"), null, false);
                return;
            case "branch": {
                String name = firstWord(rest);
                if (name.isEmpty() || this.branches.containsKey(name)) {
                    error(name.isEmpty() ? "branch needs a name" : "Branch " + name + " already exists");
                    return;
                }
                // A new branch starts at the current branch's head, which may be null, and becomes
                // current, so the next commit on it takes that head as its parent.
                this.branches.put(name, this.branches.get(this.current));
                this.current = name;
                return;
            }
            case "checkout":
            case "switch": {
                String name = firstWord(rest);
                if (!this.branches.containsKey(name)) {
                    error("Unknown branch " + name);
                    return;
                }
                this.current = name;
                return;
            }
            case "merge": {
                String name = firstWord(rest);
                if (!this.branches.containsKey(name)) {
                    error("Unknown branch " + name);
                    return;
                }
                if (name.equals(this.current)) {
                    error("Cannot merge branch " + name + " into itself");
                    return;
                }
                // The merged branch's head becomes the second parent, so a branch with no commits
                // cannot be merged.
                Object other = this.branches.get(name);
                if (other == null) {
                    error("Branch " + name + " has no commits to merge");
                    return;
                }
                commit(attr(rest, "id"), attr(rest, "tag"), attr(rest, "type"), null, (String) other, false);
                return;
            }
            case "cherry-pick": {
                String id = attr(rest, "id");
                // The picked commit must already exist. Its id then becomes both the new commit's
                // message and its otherParent.
                if (id == null || find(id) == null) {
                    error("cherry-pick needs the id of an existing commit");
                    return;
                }
                commit(null, attr(rest, "tag"), null, "cherry-pick: " + id, id, true);
                return;
            }
            default:
                // Accessibility statements are accepted and ignored rather than reported.
                if (keyword.startsWith("accTitle") || keyword.startsWith("accDescr")) {
                    return;
                }
                error("Unknown gitGraph statement: " + text);
        }
    }

    private void commit(String id, String tag, String type, String message, String otherParent, boolean cherryPick) {
        String head = (String) this.branches.get(this.current);
        // Without an explicit id, one is generated from the number of commits so far plus the hex
        // of a hash of the current branch name joined with that number. The mask keeps the hash
        // non-negative. For example, the first commit on main gets "0-" followed by the hex of the
        // masked hash of "main0".
        String commitId = id != null ? id : this.items.size() + "-" + Integer.toHexString((this.current + this.items.size()).hashCode() & 0xfffffff);
        // A repeated id, whether explicit or generated, rejects the commit before anything
        // changes.
        if (find(commitId) != null) {
            error("Duplicate commit id " + commitId);
            return;
        }
        List parents = new ArrayList();
        // The current head is the first parent when there is one. A merge adds the other branch's
        // head, while a cherry-pick keeps only the head.
        if (head != null) {
            parents.add(head);
        }
        if (otherParent != null && !cherryPick) {
            parents.add(otherParent);
        }
        // An explicit type wins, upper-cased. Otherwise merges are MERGE, and everything else,
        // cherry-picks included, is NORMAL.
        String kind = type != null ? type.toUpperCase(Locale.ROOT) : (otherParent != null && !cherryPick ? "MERGE" : "NORMAL");
        GitCommit c = new GitCommit(commitId, this.current, tag, kind, message, parents, otherParent != null && !cherryPick, cherryPick);
        this.items.add(c);
        for (Object p : parents) {
            this.links.add(new Pair(p, commitId));
        }
        // A cherry-pick also gets a link from the picked commit, even though that commit is not in
        // its parents list.
        if (cherryPick) {
            this.links.add(new Pair(otherParent, commitId));
        }
        // The current branch's head moves to the new commit, so the next commit chains from it.
        this.branches.put(this.current, commitId);
    }

    /** The commit with this id, or null. */
    public final GitCommit find(String id) {
        // Scans linearly in insertion order. Duplicate ids are refused on insert, so at most one
        // commit can match.
        for (Object o : this.items) {
            if (((GitCommit) o).id.equals(id)) {
                return (GitCommit) o;
            }
        }
        return null;
    }

    private void error(String message) {
        this.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E501"));
    }

    private static String firstWord(String text) {
        int end = 0;
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        String w = text.substring(0, end);
        // One pair of surrounding double quotes is removed, e.g. "dev" becomes dev. The word still
        // ends at the first whitespace, even inside quotes.
        return w.length() >= 2 && w.startsWith("\"") && w.endsWith("\"") ? w.substring(1, w.length() - 1) : w;
    }

    private static String attr(String text, String name) {
        Matcher m = ATTR.matcher(text);
        // The first match with this key wins and later repeats are ignored; null means the key is
        // absent.
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(3) != null ? m.group(3) : m.group(4);
            }
        }
        return null;
    }
}
