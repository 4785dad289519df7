/*
 * Carries one composer reference and nothing else.
 */
package unnamed;

/** The skippable updater of a layout node being emitted (Compose's SkippableUpdater): the composer. */
public class SkippableUpdaterHandle {
    public final Object composer;

    public SkippableUpdaterHandle(Object composer) {
        this.composer = composer;
    }
}
