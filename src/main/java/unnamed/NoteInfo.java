/*
 * Holds only a display name; a null name tells readers to show the package key instead.
 */
package unnamed;

/** What a class diagram knows about a package besides its members: the name to show (null: its key). */
public class NoteInfo {
    public final String displayName;

    public NoteInfo(String displayName) {
        this.displayName = displayName;
    }
}
