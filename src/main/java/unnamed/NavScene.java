/*
 * Gives the display one scene's key, shown entries, earlier back-stack entries and drawing call;
 * the entry lists hold NavEntryItems as plain objects.
 */
package unnamed;

import java.util.List;

/**
 * What the navigation display shows at one time (navigation3's Scene): its key, the entries it
 * shows, the entries under it on the back stack, and its content.
 */
public interface NavScene {
    /**
     * The key is half of the content key NavLambda kind 28 builds; the class is the other half.
     */
    Object getKey();

    /** The entries (NavEntryItems) this scene shows. */
    List<Object> entries();

    /** The entries before this scene on the back stack (going back shows them). */
    List<Object> previousEntries();

    /** Shows the scene's entries. */
    void content(Object composer);
}
