/*
 * Holds the heading text of one titled section; the field is set once, at construction.
 */
package unnamed;

/** A titled section of a screen ({@link UtilityHelpers}.ContentSection, restarted by SwitchableRenderLambda): its heading. */
public final class ContentBlock {
    public final String title;

    public ContentBlock(String title) {
        this.title = title;
    }
}
