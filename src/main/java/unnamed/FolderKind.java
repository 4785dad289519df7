/*
 * A single shared shape named "folder"; FOLDER is the same instance under a second name.
 */
package unnamed;

/** Node shape "folder" (a box with a tab on its top edge). */
public final class FolderKind extends NamedShape {
    public static final FolderKind INSTANCE = new FolderKind();
    public static final FolderKind FOLDER = INSTANCE;

    private FolderKind() {
        super("folder");
    }
}
