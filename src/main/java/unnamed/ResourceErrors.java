/*
 * unsupported throws instead of returning, so a caller may write throw unsupported() and that
 * throw is never reached.
 */
package unnamed;

/** Throwers of the resource helpers. */
public final class ResourceErrors {
    private ResourceErrors() {
    }

    /** A resource of a kind closeFinally cannot close. */
    public static IllegalArgumentException unsupported() {
        throw new IllegalArgumentException("Unsupported resource type: cannot be closed");
    }
}
