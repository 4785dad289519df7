/*
 * A singleton ArrowResult reached through INSTANCE; the private constructor keeps it the only
 * instance, so an identity comparison against INSTANCE is enough.
 */
package unnamed;

/** Too little text to tell whether an arrow starts here (more may still arrive). */
public final class NotFound extends ArrowResult {
    public static final NotFound INSTANCE = new NotFound();

    private NotFound() {
    }

    @Override
    public String toString() {
        return "NotFound";
    }
}
