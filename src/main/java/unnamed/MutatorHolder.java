/*
 * Holds one ContentLoader that is created with the holder and never replaced.
 */
package unnamed;

/**
 * The lock that lets one drag at a time change an anchored draggable (Compose's MutatorMutex):
 * a drag holds {@link #lock} while it moves the state.
 */
public final class MutatorHolder {
    public final ContentLoader lock = new ContentLoader();
}
