/*
 * Two tokens with the same kind are still separate monitors, since Java locks on the object
 * itself.
 */
package unnamed;

/** A plain object to synchronize on (a SynchronizedObject); kind tells which lock it is. */
public final class LockToken {
    public final int kind;

    public LockToken(int kind) {
        this.kind = kind;
    }
}
