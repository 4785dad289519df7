/*
 * Turns a failed layout check into an IllegalArgumentException; report never returns normally.
 */
package unnamed;

/** Layout precondition failures (Compose's requirePrecondition / throwIllegalArgumentException). */
public final class LayoutErrors {
    private LayoutErrors() {
    }

    /** Fails the layout with message. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
