/*
 * Shared holder between the opener and its users: value stays null until the helper's open
 * callback stores the opened database.
 */
package unnamed;

/** Holds the database an OpenHelper opened (Room's DBRefHolder): value, null until it is open. kind and flag say what it was made for. */
public final class OpenConfig {
    public final int kind;
    public final boolean flag;
    public Object value;

    public OpenConfig(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
