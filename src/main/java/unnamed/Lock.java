/*
 * Gives each synchronized block its own monitor object, and toString shows the kind, e.g. kind 3
 * prints as Lock(3).
 */
package unnamed;

/** A plain monitor object for synchronized blocks; kind tells the users apart in dumps. */
public final class Lock {
    public final int kind;

    public Lock(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Lock(" + kind + ")";
    }
}
